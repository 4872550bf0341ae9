/*
 * Wraps a per-instance RewardedAdManager built from two keys and a code, with the price given to
 * AdBase. loadAd starts a load and posts the inherited timeoutTask, which the
 * FenreriaRewardedListener registered at construction removes when the load succeeds or fails.
 * Readiness comes from the manager's showWhenReady, and show calls showAd.
 */
package ads.reward;

import ads.RewardedAdManager;
import ads.core.AdBase;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import strings.StringDecoder;

public class FenreriaTimedRewardAd extends AdBase {

    private RewardedAdManager fenreriaAd;

    /**
     * The manager is created before registerListener, which returns without registering while the
     * manager is null.
     */
    public FenreriaTimedRewardAd(Context context, String placement, String key1, String key2, String code, double price) {
        super(context, placement, price);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        fenreriaAd = new RewardedAdManager(key1, key2, code);
        registerListener();
    }

    @Override
    public void loadAd() {
        // Logs the price at verbose level on every load attempt.
        Log.v(StringDecoder.decode(new byte[]{}, ""), (StringDecoder.decode(new byte[]{}, "") + this.price));
        if (fenreriaAd != null) {
            fenreriaAd.loadAd();
            // Load times out after 25 seconds unless the listener cancels it
            handler.postDelayed(timeoutTask, 25000);
        }
    }

    @Override
    public boolean isAdLoaded() {
        // Returns false when no manager exists.
        return fenreriaAd != null && fenreriaAd.showWhenReady();
    }

    @Override
    public void show(Activity activity, String source) {
        if (fenreriaAd != null) {
            fenreriaAd.showAd();
        }
    }


    private void registerListener(){
        if (fenreriaAd == null){return;}
        fenreriaAd.setListener(new FenreriaRewardedListener(this));
    }
}

/*
 * Wraps a per-instance AdSdkManager built from two keys, with the price handed to AdBase. loadAd
 * starts a load and posts the inherited timeoutTask on the inherited handler, and the
 * BigoTimedListener registered in the constructor removes that task when the SDK reports success
 * or error. isAdLoaded and show delegate to the manager.
 */
package ads.reward;

import ads.bigo.AdSdkManager;
import ads.core.AdBase;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import strings.StringDecoder;

public class BigoTimedRewardAd extends AdBase {

    /**
     * Every method checks this for null, so with no manager each call does nothing and isAdLoaded
     * returns false.
     */
    private AdSdkManager bigoAd;

    @Override
    public void loadAd() {
        // Logs the price at verbose level before each load attempt.
        Log.v(StringDecoder.decode(new byte[]{}, ""), (StringDecoder.decode(new byte[]{}, "") + this.price));
        if (bigoAd != null) {
            bigoAd.loadRewardAd();
            // Load times out after 25 seconds unless the listener cancels it
            handler.postDelayed(timeoutTask, 25000);
        }
    }

    @Override
    public boolean isAdLoaded() {
        return bigoAd != null && bigoAd.isRewardReady();
    }

    @Override
    public void show(Activity activity, String placement) {
        if (bigoAd != null) {
            bigoAd.showRewardAd();
        }
    }

    /**
     * The manager must exist before registerListener runs, because that method returns without
     * registering while the manager is null.
     */
    public BigoTimedRewardAd(Context context, String placement, String key1, String key2, double price) {
        super(context, placement, price);
        setNetwork(StringDecoder.decode(new byte[]{}, ""));
        bigoAd = new AdSdkManager(key1, key2);
        registerListener();
    }

    private void registerListener(){
        if (bigoAd == null){return;}
        bigoAd.setAdListener(new BigoTimedListener(this));
    }
}

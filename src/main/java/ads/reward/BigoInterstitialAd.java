/*
 * Adapts the shared Bigo AdManager singleton's interstitial to the InterstitialAd contract. The
 * constructor registers a BigoRewardListenerB as the singleton's interstitial listener, readiness
 * combines the inherited SDK limit with the singleton's state, and show delegates to it.
 */
package ads.reward;

import android.app.Activity;
import android.content.Context;
import ads.bigo.AdManager;
import ads.limit.InterstitialAd;

public class BigoInterstitialAd extends InterstitialAd {

    public BigoInterstitialAd(Context context, String placement) {
        super(context, placement);
        init();
    }

    @Override
    public boolean isAdLoaded() {
        return  !isSdkLimitReached() && AdManager.getInstance().isInterstitialReady();
    }

    @Override
    public void show(Activity activity, String placement) {
        // Both parameters are ignored, and the singleton shows whatever interstitial it holds.
        AdManager.getInstance().showInterstitialAd();
    }

    private void init(){
        AdManager.getInstance().setInterstitialListener(new BigoRewardListenerB(this));
    }
}

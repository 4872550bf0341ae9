/*
 * Adapts the BannerAdManager singleton to the FullScreenAd contract. Showing delegates to
 * showBanner, and loadAd calls destroy on the manager. Construction installs an
 * AdListenerForwarder so the manager's events reach this object.
 */
package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.FullScreenAd;
import ads2.BannerAdManager;

public class InterstitialAdBridge extends FullScreenAd {

    public InterstitialAdBridge(Context context, String placement) {
        super(context, placement);
        registerInterstitialListener();
    }

    @Override
    public void show(Activity activity, int type) {
        BannerAdManager.getInstance().showBanner(activity, type);
    }

    @Override
    public void loadAd() {
        BannerAdManager.getInstance().destroy();
    }

    private void registerInterstitialListener() {
        BannerAdManager.getInstance().setAdListener(new AdListenerForwarder(this));
    }
}

/*
 * Adapts the AdConfigRouter singleton to FullScreenAd. Show sets the banner position for the
 * activity, and loadAd resets the router. Construction installs an InterstitialForwarder as the
 * router's banner listener.
 */
package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.FullScreenAd;
import ads.mediation.AdConfigRouter;

public class SdkFullScreenAd extends FullScreenAd {

    public SdkFullScreenAd(Context context, String placement) {
        super(context, placement);
        registerInterstitialListener();
    }

    @Override
    public void show(Activity activity, int type) {
        AdConfigRouter.getInstance().setBannerPosition(activity, type);
    }

    @Override
    public void loadAd() {
        AdConfigRouter.getInstance().reset();
    }

    private void registerInterstitialListener() {
        AdConfigRouter.getInstance().setBannerAdListener(new InterstitialForwarder(this));
    }
}

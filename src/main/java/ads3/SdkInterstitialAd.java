/*
 * Routes interstitial readiness and display through the AdConfigRouter singleton and receives its
 * events via a SdkInterstitialListener. That listener calls applyEventInfo to copy the mediation
 * id and network from each event's ad onto this object.
 */
package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.InterstitialAd;
import ads.limit.InterstitialBase;
import ads.mediation.AdConfigRouter;

public class SdkInterstitialAd extends InterstitialBase {

    public SdkInterstitialAd(Context context, String placement) {
        super(context, placement);
        registerInterstitialListener();
    }

    @Override
    public boolean isReady(String placement) {
        return AdConfigRouter.getInstance().isInterstitialReady(placement);
    }

    @Override
    public boolean show(Activity activity, String placement) {
        setPlacement(placement);
        AdConfigRouter.getInstance().showInterstitialWithActivity(activity, placement);
        // Returns true without checking readiness; isReady is the separate check.
        return true;
    }

    final void applyEventInfo(InterstitialAd ad) {
        setMediationId(ad.getAdType());
        setNetwork(ad.getNetwork());
    }

    private void registerInterstitialListener() {
        AdConfigRouter.getInstance().setInterstitialAdListener(new SdkInterstitialListener(this));
    }
}

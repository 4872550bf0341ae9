package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.InterstitialAd;
import ads.limit.InterstitialBase;
import ads.mediation.AdManager2;

public class SdkInterstitialAd extends InterstitialBase {

    public SdkInterstitialAd(Context context, String placement) {
        super(context, placement);
        registerInterstitialListener();
    }

    @Override
    public boolean isReady(String placement) {
        return AdManager2.getInstance().isInterstitialReady(placement);
    }

    @Override
    public boolean show(Activity activity, String placement) {
        setPlacement(placement);
        AdManager2.getInstance().showInterstitialWithActivity(activity, placement);
        return true;
    }

    final void applyEventInfo(InterstitialAd ad) {
        setMediationId(ad.getAdType());
        setNetwork(ad.getNetwork());
    }

    private void registerInterstitialListener() {
        AdManager2.getInstance().setInterstitialAdListener(new SdkInterstitialListener(this));
    }
}

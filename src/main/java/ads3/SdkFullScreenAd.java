package ads3;

import android.app.Activity;
import android.content.Context;
import ads.limit.FullScreenAd;
import ads.mediation.AdManager2;

public class SdkFullScreenAd extends FullScreenAd {

    public SdkFullScreenAd(Context context, String placement) {
        super(context, placement);
        registerInterstitialListener();
    }

    @Override
    public void show(Activity activity, int type) {
        AdManager2.getInstance().setBannerPosition(activity, type);
    }

    @Override
    public void loadAd() {
        AdManager2.getInstance().reset();
    }

    private void registerInterstitialListener() {
        AdManager2.getInstance().setBannerAdListener(new InterstitialForwarder(this));
    }
}

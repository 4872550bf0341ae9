package ads5;

import android.app.Activity;
import android.content.Context;
import ads.core.LoopCappedAd;
import banner.BannerAdManager;

public class BannerAdapter extends LoopCappedAd {
    String placementId;

    public BannerAdapter(Context context, String key, String placementId) {
        super(context, key);
        this.placementId = placementId;
        registerListener();
        BannerAdManager.getInstance().init(placementId);
    }

    private void registerListener() {
        BannerAdManager.getInstance().setInteractionListener(new BannerAdListener(this));
    }

    @Override
    public boolean hasAd() {
        return BannerAdManager.getInstance().isInitialized();
    }

    @Override
    public boolean isReady() {
        return BannerAdManager.getInstance().isAdShowing();
    }

    @Override
    public Activity getCurrentActivity() {
        return BannerAdManager.getInstance().getCurrentActivity();
    }

    @Override
    public void saveLastShown() {
        super.saveLastShown();
        BannerAdManager.getInstance().hideAd();
    }

    @Override
    public void onActivityChanged(Activity activity, int w, int h, int x, int y) {
        super.onActivityChanged(activity, w, h, x, y);
        onShown();
        BannerAdManager.getInstance().showAd(activity, placementId, w, h, x, y);
    }
}

package ads5;

import ads.RewardedAdManager2;
import ads.core.AdDisplayer;
import android.app.Activity;
import android.content.Context;

public class InterstitialAdapter extends BaseAdapter {
    public InterstitialAdapter(Context context, String key, String placementId) {
        super(context, key, placementId);
        registerListener();
    }

    private void registerListener() {
        RewardedAdManager2.getInstance().setInteractiveEventListener(new InterstitialAdListener(this));
    }

    @Override
    public boolean hasAd() {
        return RewardedAdManager2.getInstance().isEnabled();
    }

    @Override
    public boolean isReady() {
        return RewardedAdManager2.getInstance().isAdShowing(getPlacementId());
    }

    @Override
    public Activity getCurrentActivity() {
        return RewardedAdManager2.getInstance().getCurrentActivity();
    }

    @Override
    public void saveLastShown() {
        super.saveLastShown();
        RewardedAdManager2.getInstance().hideAd(getPlacementId());
    }

    @Override
    public void setListener(AdDisplayer adDisplayer) {
        RewardedAdManager2.getInstance().setAdEventListener(adDisplayer);
    }

    @Override
    public void onActivityChanged(Activity activity, int w, int h, int x, int y) {
        super.onActivityChanged(activity, w, h, x, y);
        RewardedAdManager2.getInstance().showAd(activity, getPlacementId(),
                w, h, x, y, false, true);
    }
}

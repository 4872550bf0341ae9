/*
 * Presents one placement of the InteractAdManager singleton as a capped rewarded popup built on
 * BaseAdapter. Construction registers a RewardedAdListener as the ad event listener, and
 * setListener attaches a displayer as the popup listener. hasAd asks only whether the manager is
 * initialized, while visibility and hiding are asked per placement. The popup is shown on activity
 * change and hidden once the base class records a show.
 */
package ads5;

import ads.core.AdDisplayer;
import android.app.Activity;
import android.content.Context;
import app.interact.InteractAdManager;

public class RewardedAdapter extends BaseAdapter {
    public RewardedAdapter(Context context, String key, String placementId) {
        super(context, key, placementId);
        registerListener();
    }

    private void registerListener() {
        InteractAdManager.getInstance().setAdEventListener(new RewardedAdListener(this));
    }

    @Override
    public boolean hasAd() {
        // Being initialized counts as having an ad for every placement.
        return InteractAdManager.getInstance().isInitialized();
    }

    @Override
    public boolean isReady() {
        return InteractAdManager.getInstance().isPopupShowing(getPlacementId());
    }

    @Override
    public Activity getCurrentActivity() {
        return InteractAdManager.getInstance().getCurrentActivity();
    }

    @Override
    public void saveLastShown() {
        super.saveLastShown();
        // The popup is hidden only after the base class has stored the show.
        InteractAdManager.getInstance().hidePopup(getPlacementId());
    }

    @Override
    public void setListener(AdDisplayer adDisplayer) {
        InteractAdManager.getInstance().setPopupListener(adDisplayer);
    }

    @Override
    public void onActivityChanged(Activity activity, int w, int h, int x, int y) {
        super.onActivityChanged(activity, w, h, x, y);
        // No onShown call here; a show is counted through setLoadResult only when a rewarded load
        // succeeds.
        InteractAdManager.getInstance().showInteractAd(activity, getPlacementId(), w, h, x, y);
    }
}

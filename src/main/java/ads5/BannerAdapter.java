/*
 * Presents one placement of the shared SpinManager singleton as a loop-capped banner ad.
 * Construction registers a BannerAdListener with the singleton and passes it this placement.
 * Readiness and visibility are asked of the singleton per placement. The icon is shown when the
 * activity changes and removed once the base class records a show.
 */
package ads5;

import android.app.Activity;
import android.content.Context;
import ads.core.LoopCappedAd;
import ads.spin.SpinManager;

public class BannerAdapter extends LoopCappedAd {
    String placementId;

    public BannerAdapter(Context context, String key, String placementId) {
        super(context, key);
        this.placementId = placementId;
        registerListener();
        // The singleton is given the placement only after the listener is registered.
        SpinManager.getInstance().setPlacementId(placementId);
    }

    private void registerListener() {
        SpinManager.getInstance().setInteractiveCallback(new BannerAdListener(this));
    }

    @Override
    public boolean hasAd() {
        return SpinManager.getInstance().isIconReady(placementId);
    }

    @Override
    public boolean isReady() {
        return SpinManager.getInstance().isIconVisible(placementId);
    }

    @Override
    public Activity getCurrentActivity() {
        return SpinManager.getInstance().getCurrentActivity();
    }

    @Override
    public void saveLastShown() {
        super.saveLastShown();
        // The icon is removed only after the base class has stored the show.
        SpinManager.getInstance().removeIcon(placementId);
    }

    @Override
    public void onActivityChanged(Activity activity, int w, int h, int x, int y) {
        super.onActivityChanged(activity, w, h, x, y);
        // onShown runs before showIcon, so the show is counted even if the icon request fails
        // afterwards.
        onShown();
        SpinManager.getInstance().showIcon(activity, placementId, w, h, x, y, true);
    }
}

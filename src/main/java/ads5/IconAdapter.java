/*
 * Presents one placement of the shared SpinManager singleton as a loop-capped icon ad.
 * Construction registers an IconAdListener but, unlike BannerAdapter, does not pass the placement
 * to the singleton. Readiness and visibility are asked of the singleton per placement. The icon is
 * shown on activity change and removed once the base class records a show.
 */
package ads5;

import ads.core.LoopCappedAd;
import ads.spin.SpinManager;
import android.app.Activity;
import android.content.Context;

public class IconAdapter extends LoopCappedAd {
    String placementId;

    public IconAdapter(Context context, String key, String placementId) {
        super(context, key);
        this.placementId = placementId;
        registerListener();
    }

    private void registerListener() {
        SpinManager.getInstance().setInteractiveCallback(new IconAdListener(this));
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

    public void removeIcon() {
        // Asks the singleton to load the icon for this placement.
        SpinManager.getInstance().loadIcon(placementId);
    }

    @Override
    public void onActivityChanged(Activity activity, int w, int h, int x, int y) {
        super.onActivityChanged(activity, w, h, x, y);
        // The show is counted before showIcon is called, so it stands even if that request fails.
        onShown();
        SpinManager.getInstance().showIcon(activity, placementId, w, h, x, y, true);
    }
}

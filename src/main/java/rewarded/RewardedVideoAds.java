package rewarded;

import android.app.Activity;

import ads.spin.SpinManager;

// The engine's calls for the Spin OK placements, over SpinManager.
public class RewardedVideoAds {
    private static final RewardedVideoAds INSTANCE = new RewardedVideoAds();

    public static RewardedVideoAds getInstance() {
        return INSTANCE;
    }

    public void setRewardListener(RewardListener listener) {
        SpinManager.getInstance().setSecondaryListener(listener);
    }

    public void cacheAd(String placement) {
        SpinManager.getInstance().loadIcon(placement);
    }

    public void load(String placement) {
        SpinManager.getInstance().setPlacementId(placement);
    }

    // Pays out a G-space order.
    public void request(String orderId) {
        SpinManager.getInstance().payoutOrder(orderId);
    }

    public void openInteractive(String placement) {
        SpinManager.getInstance().setPlacementId(placement).openCurrentInteractive();
    }

    public void show(Activity activity, String placement, int x, int y, int width, int height) {
        SpinManager.getInstance().showIcon(activity, placement, width, height, x, y, false);
    }
}

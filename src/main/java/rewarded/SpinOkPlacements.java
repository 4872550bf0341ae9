/*
 * A process-wide singleton whose methods each forward one call to the SpinManager singleton, so it
 * holds no state of its own.
 */
package rewarded;

import android.app.Activity;

import ads.spin.SpinManager;

// The engine's calls for the Spin OK placements, over SpinManager.
public class SpinOkPlacements {
    private static final SpinOkPlacements INSTANCE = new SpinOkPlacements();

    public static SpinOkPlacements getInstance() {
        return INSTANCE;
    }

    public void setRewardListener(RewardListener listener) {
        // The game's listener is set as SpinManager's secondary listener.
        SpinManager.getInstance().setSecondaryListener(listener);
    }

    public void loadIcon(String placement) {
        SpinManager.getInstance().loadIcon(placement);
    }

    public void setPlacementId(String placement) {
        SpinManager.getInstance().setPlacementId(placement);
    }

    // Pays out a G-space order.
    public void payoutOrder(String orderId) {
        SpinManager.getInstance().payoutOrder(orderId);
    }

    public void openInteractive(String placement) {
        // The placement is set first because openCurrentInteractive acts on the placement
        // currently set; setPlacementId returns the manager, so the calls chain.
        SpinManager.getInstance().setPlacementId(placement).openCurrentInteractive();
    }

    public void showIcon(Activity activity, String placement, int x, int y, int width, int height) {
        // The arguments are reordered: SpinManager takes width and height before x and y. The
        // trailing false is passed as it stands.
        SpinManager.getInstance().showIcon(activity, placement, width, height, x, y, false);
    }
}

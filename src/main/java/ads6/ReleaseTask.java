package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles reporting a purchase
 */
class ReleaseTask implements Runnable{
    final String placementName;

    ReleaseTask(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public void run() {
        AdManager.getInstance().reportPurchase( placementName);
    }
}

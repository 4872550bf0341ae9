package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles reporting a purchase
 */
class ReportPurchaseTask implements Runnable{
    final String placementName;

    ReportPurchaseTask(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public void run() {
        AdManager.getInstance().reportPurchase( placementName);
    }
}

package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles reporting impression
 */
class ReportImpressionTask implements Runnable {
    final String placementId;

    ReportImpressionTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().reportImpression( placementId);
    }
}

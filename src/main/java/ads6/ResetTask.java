package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles reporting impression
 */
class ResetTask implements Runnable {
    final String placementId;

    ResetTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().reportImpression( placementId);
    }
}

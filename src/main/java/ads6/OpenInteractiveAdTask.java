/*
 * Captures a placement id and, when executed, passes it to openInteractiveAd on the AdManager
 * singleton.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles interactive ad on a placement id
 */
class OpenInteractiveAdTask implements Runnable {
    final String placementId;

    OpenInteractiveAdTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().openInteractiveAd( placementId);
    }
}

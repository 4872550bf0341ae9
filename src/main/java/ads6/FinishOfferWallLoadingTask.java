/*
 * Captures a placement id at construction and hands it to
 * AdManager.getInstance().finishOfferWallLoading when the Runnable executes.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that tells the offer wall its loading finished
 */
class FinishOfferWallLoadingTask implements Runnable {
    final String placementId;

    FinishOfferWallLoadingTask(String placementId){
        this.placementId=placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().finishOfferWallLoading( placementId);
    }
}

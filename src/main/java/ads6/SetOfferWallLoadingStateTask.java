/*
 * Captures a placement id and a flag and, when run, passes both unchanged to
 * setOfferWallLoadingState on the AdManager singleton.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that sets the loading state of the offer wall
 */
class SetOfferWallLoadingStateTask implements Runnable {
    final String placementId;
    final boolean enabled;

    SetOfferWallLoadingStateTask(String placementId,  boolean enabled) {
        this.placementId = placementId;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        AdManager.getInstance().setOfferWallLoadingState( placementId, enabled);
    }
}

/*
 * Carries one placement id and, when run, passes it to cancelPlacement on the AdManager singleton.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that cancels a placement
 */
class CancelPlacementTask implements Runnable{
    final String placementId;

    CancelPlacementTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().cancelPlacement( placementId);
    }
}

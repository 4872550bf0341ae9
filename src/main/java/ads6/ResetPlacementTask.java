/*
 * Defers AdManager.getInstance().resetPlacement for the placement id captured at construction.
 */
package ads6;

import ads4.AdManager;

class ResetPlacementTask implements Runnable {
    final String placementId;

    ResetPlacementTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().resetPlacement(placementId);
    }
}

/*
 * Holds a placement id and, when executed, passes it to setSpinPlacement on the AdManager
 * singleton.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that sets the current Spin OK placement
 */
class SetSpinPlacementTask implements Runnable {
    final String placementId;

    SetSpinPlacementTask(String placementId){
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().setSpinPlacement( placementId);
    }
}

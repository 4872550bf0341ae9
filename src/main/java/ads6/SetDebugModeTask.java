package ads6;

import ads4.AdManager;

/**
 * A Runnable that sets the debug mode
 */
class SetDebugModeTask implements Runnable {
    final String placementId;

    SetDebugModeTask(String placementId){
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().setDebugMode( placementId);
    }
}

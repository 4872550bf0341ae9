package ads6;

import ads4.AdManager;

/**
 * A Runnable that sets the debug mode
 */
class RefreshTask implements Runnable {
    final String placementId;

    RefreshTask(String placementId){
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().setDebugMode( placementId);
    }
}

package ads6;

import ads4.AdManager;

/**
 * A Runnable that sets the user id
 */
class PauseTask implements Runnable {
    final String placementId;

    PauseTask(String placementId){
        this.placementId=placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().setUserId( placementId);
    }
}

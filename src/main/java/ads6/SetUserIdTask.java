package ads6;

import ads4.AdManager;

/**
 * A Runnable that sets the user id
 */
class SetUserIdTask implements Runnable {
    final String placementId;

    SetUserIdTask(String placementId){
        this.placementId=placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().setUserId( placementId);
    }
}

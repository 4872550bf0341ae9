package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles setting of custom parameters
 */
class SetCustomParamTask implements Runnable {
    final String placementId;

    SetCustomParamTask(String placementId) {
        this.placementId  = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().setCustomParam( placementId);
    }
}

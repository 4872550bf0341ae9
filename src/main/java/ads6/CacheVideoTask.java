package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles setting the consent
 */
class CacheVideoTask implements Runnable {

    final String placementId;

    CacheVideoTask(String placementId){
        this.placementId=placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().setConsent( placementId);
    }
}

package ads6;

import ads4.AdManager;

/**
 * A Runnable that handles setting the consent
 */
class SetConsentTask implements Runnable {

    final String placementId;

    SetConsentTask(String placementId){
        this.placementId=placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().setConsent( placementId);
    }
}

/*
 * Holds a placement id and, when run, forwards it to hideAd on the AdManager singleton.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that hides the ad of a placement
 */
class HideAdTask implements Runnable {
    final String placementId;

    HideAdTask(String placementId){
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().hideAd( placementId);
    }
}

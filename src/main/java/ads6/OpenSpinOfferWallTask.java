/*
 * Captures a placement id and passes it to openSpinOfferWall on the AdManager singleton when
 * executed.
 */
package ads6;

import ads4.AdManager;

/**
 * A Runnable that opens the Spin OK offer wall
 */
class OpenSpinOfferWallTask implements Runnable {

    final String placementId;

    OpenSpinOfferWallTask(String placementId){
        this.placementId=placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().openSpinOfferWall( placementId);
    }
}

/*
 * Holds an id and, when run, passes it to openOfferWall on the OfferWallSdk singleton.
 */
package ads6;

import offerwall.OfferWallSdk;

/**
 * A Runnable that handles opening of offer wall
 */
class OpenOfferWallTask implements Runnable {
    final String id;

    OpenOfferWallTask(String id) {
        this.id = id;
    }

    @Override
    public void run() {
        OfferWallSdk.getInstance().openOfferWall( id);
    }
}

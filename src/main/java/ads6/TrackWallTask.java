/*
 * Keeps two strings and an int as given and passes them unchanged, in order, to trackWall on the
 * OfferWallSdk singleton when run.
 */
package ads6;

import offerwall.OfferWallSdk;

/**
 * A Runnable that fetches the offer wall list
 */
class TrackWallTask implements Runnable {
    final String aString;
    final String bString;
    final int rewardCount;

    TrackWallTask(String aString, String bString, int rewardCount) {
        this.aString = aString;
        this.bString = bString;
        this.rewardCount= rewardCount;
    }

    @Override
    public void run() {
        OfferWallSdk.getInstance().trackWall( aString, bString, rewardCount);
    }
}

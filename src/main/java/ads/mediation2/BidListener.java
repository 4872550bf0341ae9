/*
 * Receives each bidder ad's load result and feeds it back to RtbManager. Every result, success or
 * failure, is counted through onBidFailed, which decides when the next batch is requested.
 */
package ads.mediation2;

import android.util.Log;

import ads.core.AdBase;
import ads.core.AdListener;
import strings.StringDecoder;

class BidListener implements AdListener {
    final RtbManager rtbManager;

    BidListener(RtbManager rtbManager) {
        this.rtbManager = rtbManager;
    }

    @Override
    public void onAdLoaded(AdBase rn) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + rn.getNetwork() + StringDecoder.decode(new byte[]{}, "") + rn.getPrice());
        // Keeps readyBids sorted by price, highest first, and trimmed to three. With cached prices
        // 2.0, 1.5 and 1.0, a new 1.8 sorts to 2.0, 1.8, 1.5, 1.0, and the 1.0 bid is dropped.
        rtbManager.readyBids.add(rn);
        rtbManager.sortByPrice(rtbManager.readyBids);
        if (rtbManager.readyBids.size() > 3) {
            rtbManager.readyBids = rtbManager.readyBids.subList(0, 3);
        }
        rtbManager.onBidFailed();
    }

    @Override
    public void onAdFailed(int errorCode, String message) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + errorCode +
                StringDecoder.decode(new byte[]{}, "") + message);

        rtbManager.onBidFailed();
    }
}

/*
 * Relays video ad events from each bidder to the listener set on RtbManager, skipping the relay
 * when none is set.
 */
package ads.mediation2;

import ads.limit.VideoAd;
import ads.limit.VideoAdListener;

class ForwardingListener implements VideoAdListener {
    final RtbManager rtbManager;

    ForwardingListener(RtbManager rtbManager) {
        this.rtbManager = rtbManager;
    }

    @Override
    public void onAdShown(VideoAd videoAd) {
        if (rtbManager.listener != null) {
            rtbManager.listener.onAdShown(videoAd);
        }
    }

    @Override
    public void onAdClicked(VideoAd videoAd) {
        if (rtbManager.listener != null) {
            rtbManager.listener.onAdClicked(videoAd);
        }

        // A click restarts bidding from the highest-priced bidder: reset zeroes the batch index
        // and the result count, then loadNextBatch requests the first batch again.
        rtbManager.reset();
        rtbManager.loadNextBatch();
    }

    @Override
    public void onAdClosed(VideoAd videoAd) {
        if (rtbManager.listener != null) {
            rtbManager.listener.onAdClosed(videoAd);
        }
    }

    @Override
    public void onAdRewarded(VideoAd videoAd) {
        if (rtbManager.listener != null) {
            rtbManager.listener.onAdRewarded(videoAd);
        }
    }
}

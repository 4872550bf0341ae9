/*
 * Relays each video ad callback from any slot to whatever listener the manager holds at that
 * moment, skipping the call when none is set. A click also asks the manager to reset loop counts,
 * which only has an effect after showAd has left it looping.
 */
package app.rewarded;

import ads.limit.VideoAd;
import ads.limit.VideoAdListener;

class ForwardingListener implements VideoAdListener {
    final RewardedAdManager manager;

    ForwardingListener(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShown(VideoAd ad) {
        if (manager.getListener() != null) {
            manager.getListener().onAdShown(ad);
        }
    }

    @Override
    public void onAdClicked(VideoAd ad) {
        if (manager.getListener() != null) {
            manager.getListener().onAdClicked(ad);
        }

        // Runs even with no listener set, so clicks always reach the manager.
        manager.resetLoops();
    }

    @Override
    public void onAdClosed(VideoAd ad) {
        if (manager.getListener() != null) {
            manager.getListener().onAdClosed(ad);
        }
    }

    @Override
    public void onAdRewarded(VideoAd ad) {
        if (manager.getListener() != null) {
            manager.getListener().onAdRewarded(ad);
        }
    }
}

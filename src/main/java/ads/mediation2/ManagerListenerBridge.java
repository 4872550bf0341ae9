/*
 * Relays rewarded-video events from a VideoAd to whatever listener the RewardedWaterfall holds
 * when each event arrives, and skips the call when none is set.
 */
package ads.mediation2;

import ads.limit.VideoAd;
import ads.limit.VideoAdListener;

class ManagerListenerBridge implements VideoAdListener {
    final RewardedWaterfall manager;
    ManagerListenerBridge(RewardedWaterfall manager) {
        this.manager = manager;
    }
    @Override
    public void onAdShown(VideoAd adapter) {
        if (manager.getListener() != null) {
            manager.getListener().onAdShown(adapter);
        }
    }
    @Override
    public void onAdRewarded(VideoAd adapter) {
        if (manager.getListener() != null) {
            manager.getListener().onAdRewarded(adapter);
        }
        // This runs after the listener call and also when no listener is set, so every reward
        // resets the waterfall's loop counts.
        manager.resetAllLoopCounts();
    }
    @Override
    public void onAdClicked(VideoAd adapter) {
        if (manager.getListener() != null) {
            manager.getListener().onAdClicked(adapter);
        }
    }
    @Override
    public void onAdClosed(VideoAd adapter) {
        // Unlike a reward, a close leaves the loop counts as they are.
        if (manager.getListener() != null) {
            manager.getListener().onAdClosed(adapter);
        }
    }
}

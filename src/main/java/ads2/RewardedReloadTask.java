/*
 * Runnable that calls loadAd on the RewardedAdManager's current rewardedAd, and skips the call
 * while it is null.
 */
package ads2;

class RewardedReloadTask implements Runnable {

    final RewardedAdManager manager;

    RewardedReloadTask(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.rewardedAd != null) {
            manager.rewardedAd.loadAd();
        }

    }
}

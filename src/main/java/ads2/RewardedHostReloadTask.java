/*
 * Runnable that reloads the RewardedManager's rewardedAd. The field is read when the task runs, so
 * a null ad skips the load.
 */
package ads2;

class RewardedHostReloadTask implements Runnable {

    final RewardedManager rewardedAdManager;

    RewardedHostReloadTask(RewardedManager rewardedAdManager) {
        this.rewardedAdManager = rewardedAdManager;
    }

    @Override
    public void run() {
        if (rewardedAdManager.rewardedAd != null) {
            rewardedAdManager.rewardedAd.loadAd();
        }
    }
}

/*
 * Runnable whose run only sets AdSdkManager.rewardLoading to false. It is the AdSdkManager
 * counterpart of the AdManager reset task.
 */
package ads.bigo;

class ResetRewardLoadingTask implements Runnable {
    final AdSdkManager adSdkManager;

    ResetRewardLoadingTask(AdSdkManager adSdkManager) {
        this.adSdkManager = adSdkManager;
    }

    @Override
    public void run() {
        adSdkManager.rewardLoading = false;
    }
}

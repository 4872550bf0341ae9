/*
 * Runnable whose run only sets AdManager.rewardLoading to false. It touches no interstitial field.
 */
package ads.bigo;

class ResetInterstitialLoadingTask implements Runnable {
    final AdManager adManager;

    ResetInterstitialLoadingTask(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.rewardLoading = false;
    }
}

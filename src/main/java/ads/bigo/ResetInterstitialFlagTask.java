/*
 * Runnable whose run only sets AdManager.interstitialLoading back to false. Scheduling it is left
 * to the caller.
 */
package ads.bigo;

class ResetInterstitialFlagTask implements Runnable {
    final AdManager adManager;

    ResetInterstitialFlagTask(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.interstitialLoading = false;
    }
}

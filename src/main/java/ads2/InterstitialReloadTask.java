/*
 * Runnable that reloads the InterstitialAdManager's current interstitialAd, doing nothing while
 * that field is null when it runs.
 */
package ads2;

class InterstitialReloadTask implements Runnable {
    final InterstitialAdManager interstitialAdManager;

    InterstitialReloadTask(InterstitialAdManager adManager) {
        interstitialAdManager = adManager;
    }

    @Override
    public void run() {
        if (interstitialAdManager.interstitialAd != null) {
            interstitialAdManager.interstitialAd.loadAd();
        }
    }
}

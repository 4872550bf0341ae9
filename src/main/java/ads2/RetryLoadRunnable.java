/*
 * Retries an interstitial load: when run, it calls loadAd on the owning InterstitialManager's
 * current interstitialAd, and does nothing if that is null.
 */
package ads2;

/**
 * RetryLoadRunnable - 重试加载任务
 */
class RetryLoadRunnable implements Runnable {

    final InterstitialManager outer;

    RetryLoadRunnable(InterstitialManager outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.interstitialAd != null) {
            outer.interstitialAd.loadAd();
        }
    }
}

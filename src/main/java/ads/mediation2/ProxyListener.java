/*
 * Relays interstitial callbacks to whatever listener the WaterfallManager holds at that moment,
 * and skips the call when it has none.
 */
package ads.mediation2;

import ads.limit.InterstitialAd;
import ads.limit.InterstitialAdListener;

// Passes the waterfall's interstitial events on to its listener; a click starts the loops over.
class ProxyListener implements InterstitialAdListener {
    final WaterfallManager manager;

    ProxyListener(WaterfallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShown(InterstitialAd ad) {
        if (manager.getListener() != null) {
            manager.getListener().onAdShown(ad);
        }
    }

    @Override
    public void onAdClicked(InterstitialAd ad) {
        if (manager.getListener() != null) {
            manager.getListener().onAdClicked(ad);
        }
        // This runs after the forward, and it runs even with no listener, so every click clears
        // the manager's loop counts.
        manager.resetLoopCounts();
    }

    @Override
    public void onAdClosed(InterstitialAd ad) {
        if (manager.getListener() != null) {
            manager.getListener().onAdClosed(ad);
        }
    }
}

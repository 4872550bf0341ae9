/*
 * Relays each interstitial callback to the owner's current listener, which is read at call time so
 * a replaced listener takes effect at once, and drops the callback when none is set.
 */
package ads.mediation;

import ads.limit.InterstitialAd;
import ads.limit.InterstitialAdListener;

/**
 * Forwards interstitial events to the listener registered through
 * {@link AdConfigRouter#setInterstitialAdListener}. Click and close events also
 * update {@link AdConfigRouter#getLastEventTime()}.
 */
class InterstitialListenerForwarder implements InterstitialAdListener {

    final AdConfigRouter owner;

    InterstitialListenerForwarder(AdConfigRouter adManager) {
        this.owner = adManager;
    }

    @Override
    public void onAdShown(InterstitialAd ad) {
        if (owner.interstitialAdListener != null) {
            owner.interstitialAdListener.onAdShown(ad);
        }
    }

    @Override
    public void onAdClicked(InterstitialAd ad) {
        if (owner.interstitialAdListener != null) {
            owner.interstitialAdListener.onAdClicked(ad);
        }
        // Runs even with no listener registered; shown events do not update the timestamp, only
        // clicks and closes do.
        owner.recordTimestamp();
    }

    @Override
    public void onAdClosed(InterstitialAd ad) {
        if (owner.interstitialAdListener != null) {
            owner.interstitialAdListener.onAdClosed(ad);
        }
        owner.recordTimestamp();
    }
}

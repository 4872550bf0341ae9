/*
 * Reacts to the events of a shown interstitial by updating AdManager state, reporting events and
 * forwarding to the optional interstitialListener. interstitialBlocked is set true on impression
 * and cleared on close or error, so it marks an interstitial that is on screen. Closing also
 * discards the used ad and calls loadInterstitialAd, so a new interstitial is requested after
 * every close.
 */
package ads.bigo;

import android.util.Log;

import androidx.annotation.NonNull;

import strings.StringDecoder;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

class InterstitialInteractionListener implements AdInteractionListener {
    final InterstitialAdLoadListener loadListener;

    InterstitialInteractionListener(InterstitialAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdError(@NonNull AdError adError) {
        // A show error clears the blocked flag and the timeout. Unlike close, it keeps
        // mInterstitialAd and neither reloads nor notifies interstitialListener.
        loadListener.adManager.cancelInterstitialTimeout();
        loadListener.adManager.interstitialBlocked = false;
        Log.v(AdManager.TAG, StringDecoder.decode(new byte[]{}, "") + adError.getCode() + StringDecoder.decode(new byte[]{}, "") + adError.getMessage());
    }

    @Override
    public void onAdClicked() {
        // Reports the click with the interstitial slot id in the third and last positions and
        // fixed 0.0 and empty-string arguments.
        loadListener.adManager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.interstitialSlotId, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0d, "", "", StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.interstitialSlotId);
        loadListener.adManager.logDebug(AdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // interstitialListener is optional, so each forwarding callback checks it for null first.
        if (loadListener.adManager.interstitialListener != null) {
            loadListener.adManager.interstitialListener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (loadListener.adManager.interstitialListener != null) {
            loadListener.adManager.interstitialListener.onAdClose();
        }
        loadListener.adManager.logDebug(AdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        loadListener.adManager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.interstitialSlotId, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0d, "", "", StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.interstitialSlotId);
        // State is cleared before reloading: the flag and timeout are reset and the spent ad is
        // dropped, then loadInterstitialAd starts the next request.
        loadListener.adManager.interstitialBlocked = false;
        loadListener.adManager.cancelInterstitialTimeout();
        loadListener.adManager.mInterstitialAd = null;
        loadListener.adManager.loadInterstitialAd();
    }

    @Override
    public void onAdImpression() {
        // Set before reporting and forwarding, so the flag already reads true while
        // interstitialListener.onAdImpression runs.
        loadListener.adManager.interstitialBlocked = true;
        loadListener.adManager.logDebug(AdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        loadListener.adManager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.interstitialSlotId, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0d, "", "", StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.interstitialSlotId);
        if (loadListener.adManager.interstitialListener != null) {
            loadListener.adManager.interstitialListener.onAdImpression();
        }
    }

    @Override
    public void onAdOpened() {
        loadListener.adManager.logDebug(AdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
    }
}

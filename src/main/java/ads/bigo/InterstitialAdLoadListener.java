/*
 * Receives the result of an interstitial load and records it on the shared AdManager. On failure
 * it clears the stored ad; on success it stores the ad and attaches an interaction listener. Both
 * paths cancel the pending interstitial timeout.
 */
package ads.bigo;

import android.util.Log;

import androidx.annotation.NonNull;

import strings.StringDecoder;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;

class InterstitialAdLoadListener implements AdLoadListener<InterstitialAd> {
    final AdManager adManager;

    InterstitialAdLoadListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onError(@NonNull AdError adError) {
        Log.v(AdManager.TAG, StringDecoder.decode(new byte[]{}, "") + adError.getCode() + StringDecoder.decode(new byte[]{}, "") + adError.getMessage());
        adManager.mInterstitialAd = null;
        adManager.cancelInterstitialTimeout();
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        Log.v(AdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        adManager.mInterstitialAd = interstitialAd;
        adManager.cancelInterstitialTimeout();
        // Reads the ad back through the field set just above, so that assignment must come first.
        // The interaction listener reaches AdManager through this load listener.
        adManager.mInterstitialAd.setAdInteractionListener(new InterstitialInteractionListener(this));
    }
}

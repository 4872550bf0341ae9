// Stand-in for the Fenreria ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.fenreria.sdk.interactive;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;

public interface InteractiveAdListener {
    void onAdLoaded(FenreriaAd ad);

    void onAdLoadFailure(FenreriaAd ad, AdError error);

    void onAdImpression(FenreriaAd ad);

    void onAdClicked(FenreriaAd ad);

    void onAdClosed(FenreriaAd ad);

    void onError(FenreriaAd ad, AdError error);
}

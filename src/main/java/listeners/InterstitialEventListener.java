/*
 * onVisibilityChanged carries only a flag, not the ad it concerns.
 */
package listeners;

import ads.limit.InterstitialAd;

// Interstitial events, and whether an interstitial is being shown in place of a rewarded video.
public interface InterstitialEventListener {
    void onAdShown(InterstitialAd ad);

    void onAdClicked(InterstitialAd ad);

    void onAdClosed(InterstitialAd ad);

    void onVisibilityChanged(boolean visible);
}

package listeners;

import ads.limit.InterstitialAd2;

// Interstitial events, and whether an interstitial is being shown in place of a rewarded video.
public interface InterstitialEventListener {
    void onAdShown(InterstitialAd2 ad);

    void onAdClicked(InterstitialAd2 ad);

    void onAdClosed(InterstitialAd2 ad);

    void onVisibilityChanged(boolean visible);
}

/*
 * Relays AdConfigRouter interstitial events to the owning SdkInterstitialAd's listener, refreshing
 * the owner's mediation id and network from the event's ad before each relay. Visibility changes
 * set the owner's rewardEnabled flag directly.
 */
package ads3;

import ads.limit.InterstitialAd;
import listeners.InterstitialEventListener;

class SdkInterstitialListener implements InterstitialEventListener {
    final SdkInterstitialAd owner;

    SdkInterstitialListener(SdkInterstitialAd ad) {
        owner = ad;
    }

    @Override
    public void onAdClicked(InterstitialAd ad) {
        owner.applyEventInfo(ad);
        if (owner.getListener() != null)
            owner.getListener().onAdClicked(owner);
    }

    @Override
    public void onAdClosed(InterstitialAd ad) {
        owner.applyEventInfo(ad);
        if (owner.getListener() != null)
            owner.getListener().onAdClosed(owner);
    }

    @Override
    public void onAdShown(InterstitialAd ad) {
        owner.applyEventInfo(ad);
        if (owner.getListener() != null)
            owner.getListener().onAdShown(owner);
        // The show is recorded after listeners run, and even when no listener is set.
        owner.recordShow();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        owner.rewardEnabled = isVisible;
    }
}

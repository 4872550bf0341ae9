/*
 * Relays click, impression and close callbacks to the listener of the BigoInterstitialAd given at
 * construction, with a null check on each call. Load, error and reward callbacks are left empty.
 */
package ads.reward;

import ads.bigo.RewardAdCallback;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardVideoAd;

/**
 * Forwards Bigo click, impression and close events to the interstitial's listener.
 */
class BigoRewardListenerB implements RewardAdCallback {
    BigoRewardListenerB(BigoInterstitialAd ad) {
        this.outer = ad;
    }

    /**
     * Each callback reads the ad's listener at event time, so a listener set after registration
     * still receives events.
     */
    private final BigoInterstitialAd outer;

    @Override
    public void onAdLoaded(RewardVideoAd rewardVideoAd) {
    }

    @Override
    public void onAdError(AdError error) {
    }

    @Override
    public void onAdClicked() {
        if (outer.getInterstitialAdListener() != null){outer.getInterstitialAdListener().onAdClicked(outer);}
    }

    @Override
    public void onAdImpression() {
        // Bigo's impression event is reported to the listener as onAdShown.
        if (outer.getInterstitialAdListener() != null){outer.getInterstitialAdListener().onAdShown(outer);}
    }

    @Override
    public void onAdClose() {
        if (outer.getInterstitialAdListener() != null){outer.getInterstitialAdListener().onAdClosed(outer);}
    }

    @Override
    public void onError(AdError error) {
    }

    @Override
    public void onAdRewarded() {
    }
}

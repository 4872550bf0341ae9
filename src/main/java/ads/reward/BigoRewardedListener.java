/*
 * Relays Bigo rewarded impression, click, close and reward callbacks to the BigoRewardedAd's
 * listener, each guarded by a null check. The load and error callbacks do nothing.
 */
package ads.reward;

import ads.bigo.RewardAdCallback;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardVideoAd;

/**
 * Forwards Bigo rewarded playback events to the ad's listener.
 */
class BigoRewardedListener implements RewardAdCallback {

    BigoRewardedListener(BigoRewardedAd ad) {
        this.outer = ad;
    }

    private final BigoRewardedAd outer;

    @Override
    public void onAdLoaded(RewardVideoAd rewardVideoAd) {
    }

    @Override
    public void onAdError(AdError error) {
    }

    @Override
    public void onAdImpression() {
        // The show is recorded on the ad before the listener is told, so it is counted even when
        // no listener is set.
        outer.recordShow();
        if (outer.getAdListener() != null){outer.getAdListener().onAdShown(outer);}
    }

    @Override
    public void onAdClicked() {
        if (outer.getAdListener() != null){outer.getAdListener().onAdClicked(outer);}
    }

    @Override
    public void onAdClose() {
        if (outer.getAdListener() != null){outer.getAdListener().onAdClosed(outer);}
    }

    @Override
    public void onError(AdError error) {
    }

    @Override
    public void onAdRewarded() {
        // The reward arrives as its own event, separate from close, in whatever order the SDK
        // delivers the two.
        if (outer.getAdListener() != null){outer.getAdListener().onAdRewarded(outer);}
    }
}

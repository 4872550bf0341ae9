/*
 * Serves a BigoTimedRewardAd. Load success and load error each cancel the ad's pending timeoutTask
 * on its handler and then report to the load listener, while impression, click, close and reward
 * go to the ad listener. It reads the ad's handler, timeoutTask and price fields directly.
 */
package ads.reward;

import ads.bigo.RewardAdCallback;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardVideoAd;
import strings.StringDecoder;

/**
 * Reports load results and playback events of a priced Bigo rewarded ad.
 */
class BigoTimedListener implements RewardAdCallback {

    BigoTimedListener(BigoTimedRewardAd ad) {
        this.outer = ad;
    }

    private final BigoTimedRewardAd outer;

    @Override
    public void onAdLoaded(RewardVideoAd rewardVideoAd) {
        // Cancelling first stops the timeout from running after a load result.
        // Handler.removeCallbacks on a task that already ran, or was never posted, does nothing.
        outer.handler.removeCallbacks(outer.timeoutTask);
        if (outer.getLoadListener() != null){outer.getLoadListener().onAdLoaded(outer);}
    }

    @Override
    public void onAdError(AdError error) {
    }

    @Override
    public void onAdImpression() {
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
        outer.handler.removeCallbacks(outer.timeoutTask);
        // The failure message joins decoded labels, the network name, the price and the SDK's
        // message, and the SDK's error code is passed through unchanged.
        if (outer.getLoadListener() != null){outer.getLoadListener().onAdFailed(error.getCode(), (StringDecoder.decode(new byte[]{}, "") + outer.getNetwork() + StringDecoder.decode(new byte[]{}, "") + outer.price + "  ") + error.getMessage());}
    }

    @Override
    public void onAdRewarded() {
        if (outer.getAdListener() != null){outer.getAdListener().onAdRewarded(outer);}
    }
}

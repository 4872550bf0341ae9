/*
 * Serves a FenreriaTimedRewardAd. Load success and load failure each remove the ad's timeoutTask
 * from its handler before telling the load listener, and playback events go to the ad listener. It
 * reads handler, timeoutTask and price on the ad directly.
 */
package ads.reward;

import ads.RewardedAdCallback;
import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;
import strings.StringDecoder;

/**
 * Reports load results and playback events of a priced Fenreria rewarded ad.
 */
class FenreriaRewardedListener implements RewardedAdCallback {
    private final FenreriaTimedRewardAd outer;

    FenreriaRewardedListener(FenreriaTimedRewardAd ad) {
        this.outer = ad;
    }

    @Override
    public void onRewardedAdLoadSuccess(FenreriaAd fenreriaAd) {
        // Removing the pending task first means it does not run after the load has already
        // succeeded.
        outer.handler.removeCallbacks(outer.timeoutTask);
        if (outer.getLoadListener() != null){outer.getLoadListener().onAdLoaded(outer);}
    }

    @Override
    public void onRewardedAdLoadFailure(FenreriaAd fenreriaAd, AdError adError) {
        outer.handler.removeCallbacks(outer.timeoutTask);
        // The message is built from decoded labels, the network name, the price and the SDK's
        // message, and it carries the SDK's error code.
        if (outer.getLoadListener() != null){outer.getLoadListener().onAdFailed(adError.getErrorCode(), (StringDecoder.decode(new byte[]{}, "") + outer.getNetwork() + StringDecoder.decode(new byte[]{}, "") + outer.price + "  ") + adError.getErrorMessage());}
    }

    @Override
    public void onRewardedAdCompleted(FenreriaAd fenreriaAd) {
        // Completion is reported to the listener as the reward.
        if (outer.getAdListener() != null){outer.getAdListener().onAdRewarded(outer);}
    }

    @Override
    public void onRewardedAdShowed(FenreriaAd fenreriaAd) {
        // The show is recorded before the null check, so it counts even without a listener.
        outer.recordShow();
        if (outer.getAdListener() != null){outer.getAdListener().onAdShown(outer);}
    }

    @Override
    public void onRewardedAdShowError(FenreriaAd fenreriaAd, AdError adError) {
    }

    @Override
    public void onRewardedAdClosed(FenreriaAd fenreriaAd) {
        if (outer.getAdListener() != null){outer.getAdListener().onAdClosed(outer);}
    }

    @Override
    public void onRewardedAdClick(FenreriaAd fenreriaAd) {
        if (outer.getAdListener() != null){outer.getAdListener().onAdClicked(outer);}
    }
}

/*
 * Relays Fenreria rewarded callbacks for a FenreriaRewardAd. Completion becomes onAdRewarded,
 * showed records the show and then becomes onAdShown, and close and click pass straight through.
 * The load and show-error callbacks are empty, so failures reach no listener from here.
 */
package ads.reward;

import ads.RewardedAdCallback;
import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;

/**
 * Forwards Fenreria rewarded playback events to the ad's listener.
 */
class FenreriaRewardListener implements RewardedAdCallback {

    FenreriaRewardListener(FenreriaRewardAd ad) {
        this.outer = ad;
    }

    private final FenreriaRewardAd outer;

    @Override
    public void onRewardedAdLoadSuccess(FenreriaAd fenreriaAd) {
    }

    @Override
    public void onRewardedAdLoadFailure(FenreriaAd fenreriaAd, AdError adError) {
    }

    @Override
    public void onRewardedAdCompleted(FenreriaAd fenreriaAd) {
        // Completion of the ad is what raises the reward event, not a dedicated reward callback.
        if (outer.getAdListener() != null){outer.getAdListener().onAdRewarded(outer);}
    }

    @Override
    public void onRewardedAdShowed(FenreriaAd fenreriaAd) {
        // The show is counted on the ad before notifying, even when no listener is set.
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

/*
 * Relays each rewarded video callback to the owner's current listener, reading the field at call
 * time and dropping the callback when it is null. Only a click has an effect beyond relaying: a
 * call into the interstitial manager.
 */
package ads.mediation;

import ads2.InterstitialManager;
import ads.limit.VideoAd;
import ads.limit.VideoAdListener;

/**
 * Forwards rewarded ad events to the listener registered through
 * {@link AdConfigRouter#setRewardedVideoListener}. A click is also reported to
 * {@link InterstitialManager}.
 */
class RewardedListenerForwarder implements VideoAdListener {

    final AdConfigRouter owner;

    RewardedListenerForwarder(AdConfigRouter adManager) {
        this.owner = adManager;
    }

    @Override
    public void onAdShown(VideoAd ad) {
        if (owner.rewardedVideoListener != null) {
            owner.rewardedVideoListener.onAdShown(ad);
        }
    }

    @Override
    public void onAdClicked(VideoAd ad) {
        if (owner.rewardedVideoListener != null) {
            owner.rewardedVideoListener.onAdClicked(ad);
        }
        // Runs after the listener and whether or not one is set; shown, close and reward events
        // leave InterstitialManager untouched.
        InterstitialManager.getInstance().recordShowTime();
    }

    @Override
    public void onAdClosed(VideoAd ad) {
        if (owner.rewardedVideoListener != null) {
            owner.rewardedVideoListener.onAdClosed(ad);
        }
    }

    @Override
    public void onAdRewarded(VideoAd ad) {
        if (owner.rewardedVideoListener != null) {
            owner.rewardedVideoListener.onAdRewarded(ad);
        }
    }
}

/*
 * Bridges AppLovin MAX rewarded callbacks to RewardedManager. Clicks, shows, closes, loads, load
 * failures and rewards go to the manager's adListener with the static RewardedManager.placement.
 * Successful loads, displays and closes reset retryAttempt, and failed loads or displays call
 * scheduleRetry. Display stamps displayTime, which hasRewardedVideo uses to reload an ad that
 * stayed unready for more than 45 s. Close clears displayTime and loads the next ad.
 */
package ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import strings.StringDecoder;

class RewardedManagerListener implements MaxRewardedAdListener {

    final RewardedManager manager;

    RewardedManagerListener(RewardedManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdClicked(RewardedManager.placement);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e(StringDecoder.decode(new byte[]{}, "") , StringDecoder.decode(new byte[]{}, "")+ maxError.getAdLoadFailureInfo());
        // A failed display is only logged and retried; adListener is not told.
        this.manager.scheduleRetry();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        this.manager.displayTime = System.currentTimeMillis();
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdShow(RewardedManager.placement);
        }
        this.manager.resetRetryAttempt();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Cleared so that hasRewardedVideo's 45 s reload check does not fire after a normal close.
        this.manager.displayTime = 0L;
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdClosed(RewardedManager.placement);
        }
        this.manager.resetRetryAttempt();
        // Preloads the next ad right after the close.
        if (this.manager.rewardedAd != null) {
            this.manager.rewardedAd.loadAd();
        }
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getMessage());
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdLoadFailed(RewardedManager.placement);
        }
        // The retry is scheduled even when no listener is set.
        this.manager.scheduleRetry();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdLoaded(RewardedManager.placement);
        }
        this.manager.resetRetryAttempt();
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        if (this.manager.adListener != null) {
            this.manager.adListener.onAdRewarded(RewardedManager.placement);
        }
    }
}

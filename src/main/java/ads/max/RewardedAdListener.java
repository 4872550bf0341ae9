/*
 * Forwards every rewarded-ad callback to the optional listener on the RewardedAd, and for clicks,
 * displays, hides and granted rewards also reports an ad event through AdTracker. Load results,
 * display failures and video start or completion are forwarded only. In each reporting method the
 * listener is called first, so an exception thrown by the listener skips the report.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import strings.StringDecoder;

class RewardedAdListener implements MaxRewardedAdListener {
    /**
     * mListener is read afresh at each callback, so a listener set or cleared later takes effect
     * on the next event.
     */
    final RewardedAd rewardedAd;

    RewardedAdListener(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (rewardedAd.mListener != null) {
            rewardedAd.mListener.onAdClicked(maxAd);
        }

        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        if (rewardedAd.mListener != null) {
            rewardedAd.mListener.onAdDisplayFailed(maxAd, maxError);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (rewardedAd.mListener != null) {
            rewardedAd.mListener.onAdDisplayed(maxAd);
        }
        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (rewardedAd.mListener != null) {
            rewardedAd.mListener.onAdHidden(maxAd);
        }

        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        if (rewardedAd.mListener != null) {
            rewardedAd.mListener.onAdLoadFailed(adUnitId, maxError);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (rewardedAd.mListener != null) {
            rewardedAd.mListener.onAdLoaded(maxAd);
        }
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        if (rewardedAd.mListener != null) {
            rewardedAd.mListener.onRewardedVideoCompleted(maxAd);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
        if (rewardedAd.mListener != null) {
            rewardedAd.mListener.onRewardedVideoStarted(maxAd);
        }
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        if (rewardedAd.mListener != null) {
            rewardedAd.mListener.onUserRewarded(maxAd, maxReward);
        }

        // Each reporting method passes its own constant event name, which reportAdEvent compares
        // to decide whether to notify AdMediator.
        AdTracker.reportAdEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), maxAd);
    }
}

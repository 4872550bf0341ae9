package ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import strings.StringDecoder;

class RewardedAdListener implements MaxRewardedAdListener {
    final RewardedAdManager2 rewardedAdManager2;

    RewardedAdListener(RewardedAdManager2 rewardedAdManager2) {
        this.rewardedAdManager2 = rewardedAdManager2;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {


    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        if (rewardedAdManager2.adListener != null) {
            rewardedAdManager2.adListener.onAdRewarded(RewardedAdManager2.placement);


        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (rewardedAdManager2.adListener != null) {
            rewardedAdManager2.adListener.onAdLoaded(RewardedAdManager2.placement);


        }
        rewardedAdManager2.resetRetryCount();


    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getMessage());
        if (rewardedAdManager2.adListener != null) {
            rewardedAdManager2.adListener.onAdLoadFailed(RewardedAdManager2.placement);
        }
        rewardedAdManager2.scheduleRetry();


    }


    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        rewardedAdManager2.lastLoadTime = System.currentTimeMillis();
        if (rewardedAdManager2.adListener != null) {
            rewardedAdManager2.adListener.onAdShow(RewardedAdManager2.placement);
        }
        rewardedAdManager2.resetRetryCount();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        rewardedAdManager2.scheduleRetry();


    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (rewardedAdManager2.adListener != null) {
            rewardedAdManager2.adListener.onAdClicked(RewardedAdManager2.placement);
        }

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        rewardedAdManager2.lastLoadTime = 0;
        if (rewardedAdManager2.adListener != null) {
            rewardedAdManager2.adListener.onAdClosed(RewardedAdManager2.placement);
        }
        rewardedAdManager2.resetRetryCount();
        if (rewardedAdManager2.rewardedAd != null) {
            rewardedAdManager2.rewardedAd.loadAd();
        }

    }
}

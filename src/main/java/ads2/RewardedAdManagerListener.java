/*
 * Receives AppLovin MAX rewarded-ad callbacks and turns them into calls on a RewardedAdManager.
 * Each user-facing event is forwarded to the manager's adListener together with the manager's
 * static placement. A successful load, display or close resets the manager's retry count, while a
 * failed load or failed display asks the manager to schedule a retry. Closing clears
 * manager.lastLoadTime and starts the next load right away.
 */
package ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import strings.StringDecoder;

class RewardedAdManagerListener implements MaxRewardedAdListener {
    final RewardedAdManager manager;

    RewardedAdManagerListener(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {


    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // adListener may be unset; every forward checks it first, so an event with no listener is
        // dropped instead of throwing.
        if (manager.adListener != null) {
            manager.adListener.onAdRewarded(RewardedAdManager.placement);


        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (manager.adListener != null) {
            manager.adListener.onAdLoaded(RewardedAdManager.placement);


        }
        manager.resetRetryCount();


    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getMessage());
        if (manager.adListener != null) {
            manager.adListener.onAdLoadFailed(RewardedAdManager.placement);
        }
        manager.scheduleRetry();


    }


    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Stamped at display, not at load, so lastLoadTime holds when the ad was last shown.
        manager.lastLoadTime = System.currentTimeMillis();
        if (manager.adListener != null) {
            manager.adListener.onAdShow(RewardedAdManager.placement);
        }
        manager.resetRetryCount();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Unlike a failed load, a failed display is only logged and retried; adListener hears
        // nothing.
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
        manager.scheduleRetry();


    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (manager.adListener != null) {
            manager.adListener.onAdClicked(RewardedAdManager.placement);
        }

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        manager.lastLoadTime = 0;
        if (manager.adListener != null) {
            manager.adListener.onAdClosed(RewardedAdManager.placement);
        }
        manager.resetRetryCount();
        // Starts the next load as soon as this ad closes, so another may be ready by the next
        // show.
        if (manager.rewardedAd != null) {
            manager.rewardedAd.loadAd();
        }

    }
}

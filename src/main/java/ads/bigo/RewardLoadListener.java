/*
 * Receives the result of a reward load started by AdManager.loadRewardAd. It stores the ad or
 * clears it on the manager, resets the manager's loading state, and passes the result on to
 * adListener when one is set.
 */
package ads.bigo;

import android.util.Log;

import strings.StringDecoder;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardVideoAd;

class RewardLoadListener implements AdLoadListener<RewardVideoAd> {

    final AdManager adManager;

    RewardLoadListener(final AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onError(AdError adError) {
        Log.v(AdManager.TAG, StringDecoder.decode(new byte[]{}, "") + adError.getCode() + StringDecoder.decode(new byte[]{}, "") + adError.getMessage());
        // Clearing rewardAd makes isRewardReady return false and start a fresh load on its next
        // call.
        adManager.rewardAd = null;
        adManager.cancelRewardTimeout();

        if (null != adManager.adListener) {
            adManager.adListener.onError(adError);
        }
    }

    @Override
    public void onAdLoaded(RewardVideoAd rewardVideoAd) {
        Log.v(AdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // The timeout is cancelled before the ad is stored, so the next loadRewardAd is not
        // blocked by a stale flag.
        adManager.cancelRewardTimeout();

        adManager.rewardAd = rewardVideoAd;

        final RewardInteractionHandler interactionHandler = new RewardInteractionHandler(this);

        // The ad is stored first because the interaction listener is attached through the
        // manager's field.
        adManager.rewardAd.setAdInteractionListener(interactionHandler);

        // The caller is notified last, so it already sees isRewardReady return true.
        if (null != adManager.adListener) {
            adManager.adListener.onAdLoaded(rewardVideoAd);
        }
    }
}

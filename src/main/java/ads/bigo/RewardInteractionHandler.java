/*
 * Handles the events of a shown reward ad for AdManager, which it reaches through the
 * RewardLoadListener it holds. Click, close, impression and reward events are reported with the
 * reward slot id and forwarded to the optional adListener, while open is only logged.
 * rewardBlocked is true from impression until close or error. Both close and error drop rewardAd
 * and cancel the reward timeout, and only close starts loading the next reward ad.
 */
package ads.bigo;

import android.util.Log;

import strings.StringDecoder;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardAdInteractionListener;

class RewardInteractionHandler implements RewardAdInteractionListener {
    final RewardLoadListener loadListener;

    RewardInteractionHandler(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdError(AdError adError) {
        // State is reset before adListener.onAdError runs, so the listener sees no ad and an
        // unblocked reward slot.
        loadListener.adManager.cancelRewardTimeout();
        loadListener.adManager.rewardBlocked = false;
        Log.v(AdManager.TAG, StringDecoder.decode(new byte[]{}, "") + adError.getCode() + StringDecoder.decode(new byte[]{}, "") + adError.getMessage());
        loadListener.adManager.rewardAd = null;
        if (loadListener.adManager.adListener != null) {
            loadListener.adManager.adListener.onAdError(adError);
        }
    }

    @Override
    public void onAdClicked() {
        // Uses the same argument layout as the other reports: the reward slot id in the third and
        // last positions, with 0.0 and two empty strings fixed.
        loadListener.adManager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.rewardSlotId, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0d, "", "", StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.rewardSlotId);
        loadListener.adManager.logDebug(AdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        if (loadListener.adManager.adListener != null) {
            loadListener.adManager.adListener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        loadListener.adManager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.rewardSlotId, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0d, "", "", StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.rewardSlotId);
        loadListener.adManager.logDebug(AdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // rewardBlocked is cleared before adListener.onAdClose runs, while the timeout and
        // rewardAd are reset only after it.
        loadListener.adManager.rewardBlocked = false;
        if (loadListener.adManager.adListener != null) {
            loadListener.adManager.adListener.onAdClose();
        }
        loadListener.adManager.cancelRewardTimeout();
        loadListener.adManager.rewardAd = null;
        // Starts loading a new reward ad once the spent one has been dropped.
        loadListener.adManager.loadRewardAd();
    }

    @Override
    public void onAdImpression() {
        loadListener.adManager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.rewardSlotId, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0d, "", "", StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.rewardSlotId);
        // Set after the report but before forwarding, so adListener.onAdImpression already sees
        // the slot as blocked.
        loadListener.adManager.rewardBlocked = true;
        if (loadListener.adManager.adListener != null) {
            loadListener.adManager.adListener.onAdImpression();
        }
    }

    @Override
    public void onAdOpened() {
        loadListener.adManager.logDebug(AdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onAdRewarded() {
        // Reported and forwarded on each onAdRewarded. No flag or ad field changes here.
        loadListener.adManager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.rewardSlotId, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0d, "", "", StringDecoder.decode(new byte[]{}, ""), loadListener.adManager.rewardSlotId);
        loadListener.adManager.logDebug(AdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        if (loadListener.adManager.adListener != null) {
            loadListener.adManager.adListener.onAdRewarded();
        }
    }
}

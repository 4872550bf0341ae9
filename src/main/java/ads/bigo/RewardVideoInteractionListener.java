/*
 * Handles the events of a shown reward video for AdSdkManager, reached through the
 * RewardVideoLoadListener that attached it to the ad. Click, close, impression and reward events
 * are reported with the reward slot id and forwarded to the optional adListener, while open is
 * only logged. rewardBlocked is true from impression until close or error, and both of those drop
 * rewardAd and cancel the reward timeout. No new load is started anywhere in this class.
 */
package ads.bigo;

import android.util.Log;

import strings.StringDecoder;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardAdInteractionListener;

class RewardVideoInteractionListener implements RewardAdInteractionListener {
    final RewardVideoLoadListener loadListener;

    RewardVideoInteractionListener(RewardVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked() {
        // The slot id is passed twice, as in every report call in this package, together with
        // fixed 0.0 and empty-string arguments.
        loadListener.adSdkManager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), loadListener.adSdkManager.rewardSlotId, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0d, "", "", StringDecoder.decode(new byte[]{}, ""), loadListener.adSdkManager.rewardSlotId);
        loadListener.adSdkManager.logDebug(AdSdkManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        if (loadListener.adSdkManager.adListener != null) {
            loadListener.adSdkManager.adListener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        loadListener.adSdkManager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), loadListener.adSdkManager.rewardSlotId, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0d, "", "", StringDecoder.decode(new byte[]{}, ""), loadListener.adSdkManager.rewardSlotId);
        loadListener.adSdkManager.logDebug(AdSdkManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // rewardBlocked is cleared before adListener.onAdClose runs, and the timeout and rewardAd
        // are reset after it.
        loadListener.adSdkManager.rewardBlocked = false;
        if (loadListener.adSdkManager.adListener != null) {
            loadListener.adSdkManager.adListener.onAdClose();
        }
        loadListener.adSdkManager.cancelRewardTimeout();
        // Only drops the spent ad. Unlike RewardInteractionHandler, no reload follows, so rewardAd
        // stays null until a later load sets it.
        loadListener.adSdkManager.rewardAd = null;
    }

    @Override
    public void onAdError(AdError adError) {
        // An error resets the same state as close but sends no report, and it forwards to
        // adListener.onAdError instead of onAdClose.
        loadListener.adSdkManager.cancelRewardTimeout();
        loadListener.adSdkManager.rewardBlocked = false;
        Log.v(AdSdkManager.TAG, StringDecoder.decode(new byte[]{}, "") + adError.getCode() + StringDecoder.decode(new byte[]{}, "") + adError.getMessage());
        loadListener.adSdkManager.rewardAd = null;
        if (loadListener.adSdkManager.adListener != null) {
            loadListener.adSdkManager.adListener.onAdError(adError);
        }
    }

    @Override
    public void onAdImpression() {
        loadListener.adSdkManager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), loadListener.adSdkManager.rewardSlotId, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0d, "", "", StringDecoder.decode(new byte[]{}, ""), loadListener.adSdkManager.rewardSlotId);
        // Set after the report and before forwarding, so adListener already sees the slot as
        // blocked.
        loadListener.adSdkManager.rewardBlocked = true;
        if (loadListener.adSdkManager.adListener != null) {
            loadListener.adSdkManager.adListener.onAdImpression();
        }
    }

    @Override
    public void onAdOpened() {
        loadListener.adSdkManager.logDebug(AdSdkManager.TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onAdRewarded() {
        // The reward is only reported and forwarded. No state changes.
        loadListener.adSdkManager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), loadListener.adSdkManager.rewardSlotId, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0d, "", "", StringDecoder.decode(new byte[]{}, ""), loadListener.adSdkManager.rewardSlotId);
        loadListener.adSdkManager.logDebug(AdSdkManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        if (loadListener.adSdkManager.adListener != null) {
            loadListener.adSdkManager.adListener.onAdRewarded();
        }
    }
}

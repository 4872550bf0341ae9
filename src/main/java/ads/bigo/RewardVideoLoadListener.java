/*
 * Receives the result of a reward video load for AdSdkManager. On failure it clears rewardAd,
 * cancels the reward timeout and forwards the error to adListener.onError. On success it cancels
 * the timeout, stores the ad, attaches a RewardVideoInteractionListener and forwards the ad.
 */
package ads.bigo;

import android.util.Log;

import strings.StringDecoder;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardVideoAd;

class RewardVideoLoadListener implements AdLoadListener<RewardVideoAd> {
    final AdSdkManager adSdkManager;

    RewardVideoLoadListener(AdSdkManager adSdkManager) {
        this.adSdkManager = adSdkManager;
    }

    @Override
    public void onError(AdError adError) {
        // A load failure leaves rewardBlocked untouched and only clears the ad and the timeout.
        Log.v(AdSdkManager.TAG, StringDecoder.decode(new byte[]{}, "") + adError.getCode() + StringDecoder.decode(new byte[]{}, "") + adError.getMessage());
        adSdkManager.rewardAd = null;
        adSdkManager.cancelRewardTimeout();
        if (adSdkManager.adListener != null) {
            adSdkManager.adListener.onError(adError);
        }
    }

    @Override
    public void onAdLoaded(RewardVideoAd rewardVideoAd) {
        Log.v(AdSdkManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        adSdkManager.cancelRewardTimeout();
        // Must come before attaching the listener, which is read back through this field.
        adSdkManager.rewardAd = rewardVideoAd;

        // 设置激励视频互动监听，并且绑定到刚刚加载完的 rewardAd 上
        adSdkManager.rewardAd.setAdInteractionListener(new RewardVideoInteractionListener(this));

        // 如果原本有其它回调，也在 onAdLoaded 后通知
        if (adSdkManager.adListener != null) {
            adSdkManager.adListener.onAdLoaded(rewardVideoAd);
        }
    }
}

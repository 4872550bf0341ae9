/*
 * Callbacks for the load and interaction events of a reward video ad.
 */
package ads.bigo;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardVideoAd;

/**
 * 激励视频广告的回调。
 */
public interface RewardAdCallback {
    /**
     * 激励视频广告加载完成。
     */
    void onAdLoaded(RewardVideoAd ad);

    /**
     * 激励视频广告加载失败。
     */
    void onError(AdError error);

    /**
     * 广告被关闭。
     */
    void onAdClose();

    /**
     * 广告被点击。
     */
    void onAdClicked();

    /**
     * 广告曝光。
     */
    void onAdImpression();

    /**
     * 用户获得奖励。
     */
    void onAdRewarded();

    /**
     * A second error callback next to onError. The listeners in this package call onError on load
     * failure and onAdError on interaction errors.
     */
    void onAdError(AdError error);
}

/*
 * Receives show, close, reward and click events, each passing the VideoAd that raised it.
 */
package ads.limit;

/**
 *  视屏广告监听类
 */
public interface VideoAdListener {
    void onAdShown(VideoAd rewardInterstitialAd);
    void onAdClosed(VideoAd rewardInterstitialAd);

    void onAdRewarded(VideoAd rewardInterstitialAd);
    void onAdClicked(VideoAd rewardInterstitialAd);
}

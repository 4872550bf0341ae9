package ads.limit;

/**
 *  视屏广告监听类
 */
public interface VideoAdListener {
    void onAdLoaded(VideoAd rewardInterstitialAd);
    void onAdClosed(VideoAd rewardInterstitialAd);

    void onAdFailed(VideoAd rewardInterstitialAd);
    void onAdClicked(VideoAd rewardInterstitialAd);
}

package ads.limit;

public interface BaseAdListener {


    void onAdLoaded(BaseAd rewardInterstitialAd);
    void onAdLoadResult(BaseAd ad, boolean result);
    void onAdShown(BaseAd rewardInterstitialAd);
    void onAdClosed(BaseAd rewardInterstitialAd);
    void onAdFailed(BaseAd rewardInterstitialAd);
}

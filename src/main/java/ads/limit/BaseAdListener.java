package ads.limit;

import ads.limit.BaseAd;

public interface BaseAdListener {
    void onAdShown(BaseAd ad);

    void onAdClicked(BaseAd ad);

    void onAdClosed(BaseAd ad);

    void onAdRewarded(BaseAd ad);

    // Closed, and whether an interstitial may stand in for the next rewarded video.
    void onAdClosed(BaseAd ad, boolean result);
}

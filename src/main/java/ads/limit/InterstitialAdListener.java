package ads.limit;

public interface InterstitialAdListener {

    void onAdLoaded(InterstitialAd2 ad);
    void onAdClicked(InterstitialAd2 insertAd);
    void onAdClosed(InterstitialAd2 insertAd);

}

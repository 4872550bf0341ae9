package ads.limit;

public interface InterstitialAdListener {

    void onAdShown(InterstitialAd2 ad);
    void onAdClicked(InterstitialAd2 insertAd);
    void onAdClosed(InterstitialAd2 insertAd);

}

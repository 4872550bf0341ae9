/*
 * Receives show, click and close events, each carrying the InterstitialAd involved.
 */
package ads.limit;

public interface InterstitialAdListener {

    void onAdShown(InterstitialAd ad);
    void onAdClicked(InterstitialAd insertAd);
    void onAdClosed(InterstitialAd insertAd);

}

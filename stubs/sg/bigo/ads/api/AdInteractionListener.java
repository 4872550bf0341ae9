// Stand-in for the Bigo Ads SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}

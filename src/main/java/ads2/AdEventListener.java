/*
 * Callbacks for ad lifecycle events, each one given the placement string it concerns.
 */
package ads2;

public interface AdEventListener {

    void onAdLoadFailed(String placement);

    void onAdClicked(String placement);

    void onAdClosed(String placement);

    void onAdLoaded(String placement);

    void onAdRewarded(String placement);

    void onAdShow(String placement);
}

/*
 * Relays each event from the AdConfigRouter banner listener slot to the listener currently set on
 * the owning SdkFullScreenAd, with the tag unchanged. The owner's listener is looked up on every
 * callback rather than captured, so it may be null or may change after registration.
 */
package ads3;

import ads2.AdEventListener;

class InterstitialForwarder implements AdEventListener {

    final SdkFullScreenAd owner;

    InterstitialForwarder(SdkFullScreenAd ad) {
        owner = ad;
    }

    @Override
    public void onAdShow(String tag) {
        if (owner.getAdListener() != null)
            owner.getAdListener().onAdShow(tag);
        // Runs after the listener call and even when no listener is set, so every show event is
        // counted.
        owner.recordShow();
    }

    @Override
    public void onAdClosed(String tag) {
        if (owner.getAdListener() != null)
            owner.getAdListener().onAdClosed(tag);
    }

    @Override
    public void onAdClicked(String tag) {
        if (owner.getAdListener() != null)
            owner.getAdListener().onAdClicked(tag);
    }

    @Override
    public void onAdRewarded(String tag) {
        if (owner.getAdListener() != null)
            owner.getAdListener().onAdRewarded(tag);
    }

    @Override
    public void onAdLoadFailed(String tag) {
        if (owner.getAdListener() != null)
            owner.getAdListener().onAdLoadFailed(tag);
    }

    @Override
    public void onAdLoaded(String tag) {
        if (owner.getAdListener() != null)
            owner.getAdListener().onAdLoaded(tag);
    }
}

/*
 * Translates the string-tagged events of the InterstitialManager singleton into
 * InterstitialAdListener calls on the owning PlainInterstitialAd, passing the owner instead of the
 * tag. Load, load-failure and reward events are dropped.
 */
package ads3;

import ads2.AdEventListener;

class InterstitialNetworkListener implements AdEventListener {

    final PlainInterstitialAd owner;

    InterstitialNetworkListener(PlainInterstitialAd ad) {
        owner = ad;
    }

    @Override
    public void onAdShow(String tag) {
        // The show is recorded before the listener hears of it.
        owner.recordShow();
        if (owner.getInterstitialAdListener() != null)
            owner.getInterstitialAdListener().onAdShown(owner);
    }

    @Override
    public void onAdClosed(String tag) {
        if (owner.getInterstitialAdListener() != null)
            owner.getInterstitialAdListener().onAdClosed(owner);
    }

    @Override
    public void onAdLoaded(String tag) {

    }

    @Override
    public void onAdRewarded(String tag) {

    }

    @Override
    public void onAdLoadFailed(String tag) {

    }

    @Override
    public void onAdClicked(String tag) {
        if (owner.getInterstitialAdListener() != null)
            owner.getInterstitialAdListener().onAdClicked(owner);
    }
}

/*
 * Relays InterstitialAdManager events to the owning InterstitialFallbackAd's listener, passing the
 * owner. Reward, load and load-failure events are ignored, so only show, close and click reach
 * listeners.
 */
package ads3;

import ads2.AdEventListener;

class RewardedNetworkListener implements AdEventListener {
    final InterstitialFallbackAd owner;

    RewardedNetworkListener(InterstitialFallbackAd ad) {
        owner = ad;
    }

    @Override
    public void onAdShow(String tag) {
        if (owner.getListener() != null)
            owner.getListener().onAdShown(owner);
        // Every show is counted, after the listener call.
        owner.recordShow();
    }

    @Override
    public void onAdClosed(String tag) {
        if (owner.getListener() != null)
            owner.getListener().onAdClosed(owner);
    }

    @Override
    public void onAdClicked(String tag) {
        if (owner.getListener() != null)
            owner.getListener().onAdClicked(owner);
    }

    @Override
    public void onAdRewarded(String tag) {

    }

    @Override
    public void onAdLoadFailed(String tag) {

    }

    @Override
    public void onAdLoaded(String tag) {

    }
}

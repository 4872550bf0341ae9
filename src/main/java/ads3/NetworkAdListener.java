/*
 * Relays LegacySdk interstitial callbacks to the owning MultiInterstitialAd's
 * InterstitialAdListener, substituting the owner for the source ad. Every callback first copies
 * the source ad's network onto the owner, so listeners see the network that served the event.
 */
package ads3;

import ads.limit.InterstitialAd;
import ads.limit.InterstitialAdListener;

class NetworkAdListener implements InterstitialAdListener {

    final MultiInterstitialAd owner;

    NetworkAdListener(MultiInterstitialAd ad) {
        owner = ad;
    }

    @Override
    public void onAdClicked(InterstitialAd interstitialAd) {
        owner.setNetwork(interstitialAd.getNetwork());
        if (owner.getInterstitialAdListener() != null)
            owner.getInterstitialAdListener().onAdClicked(owner);
    }

    @Override
    public void onAdClosed(InterstitialAd interstitialAd) {
        owner.setNetwork(interstitialAd.getNetwork());
        if (owner.getInterstitialAdListener() != null)
            owner.getInterstitialAdListener().onAdClosed(owner);
    }

    @Override
    public void onAdShown(InterstitialAd interstitialAd) {
        owner.setNetwork(interstitialAd.getNetwork());
        // The show is recorded before listeners are told, and only shows are counted.
        owner.recordShow();
        if (owner.getInterstitialAdListener() != null)
            owner.getInterstitialAdListener().onAdShown(owner);
    }
}

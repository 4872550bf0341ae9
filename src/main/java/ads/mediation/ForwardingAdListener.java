/*
 * Relays interstitial ad events to the callback the SdkAdManager currently holds, skipping the
 * relay when none is set; a click also tells the manager to reset its interstitial loops.
 */
package ads.mediation;

import ads.limit.InterstitialAd;
import ads.limit.InterstitialAdListener;

class ForwardingAdListener implements InterstitialAdListener {

    final SdkAdManager adManager;

    ForwardingAdListener(SdkAdManager adManager){
        this.adManager = adManager;
    }

    @Override
    public void onAdShown(InterstitialAd interstitialAd) {
        // The callback is fetched from the manager on each event, so one set after construction is
        // still reached.
        if (adManager.getInterstitialCallback() != null){
            adManager.getInterstitialCallback().onAdShown(interstitialAd);
        }
    }

    @Override
    public void onAdClicked(InterstitialAd interstitialAd) {
        if (adManager.getInterstitialCallback() != null){
            adManager.getInterstitialCallback().onAdClicked(interstitialAd);
        }
        // Runs outside the null check, so loops reset on every click even without a callback.
        adManager.resetInterstitialLoops();
    }

    @Override
    public void onAdClosed(InterstitialAd interstitialAd) {
        if (adManager.getInterstitialCallback() != null){
            adManager.getInterstitialCallback().onAdClosed(interstitialAd);
        }
    }
}

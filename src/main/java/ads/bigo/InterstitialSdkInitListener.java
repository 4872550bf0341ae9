/*
 * When the ad SDK finishes initializing, this listener marks it ready on AdManager and then starts
 * loading both a reward ad and an interstitial.
 */
package ads.bigo;

import sg.bigo.ads.BigoAdSdk;

class InterstitialSdkInitListener implements BigoAdSdk.InitListener {
    final AdManager adManager;

    InterstitialSdkInitListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onInitialized() {
        adManager.sdkInitialized = true;
        adManager.loadRewardAd();
        adManager.loadInterstitialAd();
    }
}

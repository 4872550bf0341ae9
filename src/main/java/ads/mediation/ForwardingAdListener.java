package ads.mediation;

import ads.limit.InterstitialAd2;
import ads.limit.InterstitialAdListener;

class ForwardingAdListener implements InterstitialAdListener {

    final AdManager3 adManager;

    ForwardingAdListener(AdManager3 adManager){
        this.adManager = adManager;
    }

    @Override
    public void onAdShown(InterstitialAd2 interstitialAd2) {
        if (adManager.getInterstitialCallback() != null){
            adManager.getInterstitialCallback().onAdShown(interstitialAd2);
        }
    }

    @Override
    public void onAdClicked(InterstitialAd2 interstitialAd2) {
        if (adManager.getInterstitialCallback() != null){
            adManager.getInterstitialCallback().onAdClicked(interstitialAd2);
        }
        adManager.resetInterstitialLoops();
    }

    @Override
    public void onAdClosed(InterstitialAd2 interstitialAd2) {
        if (adManager.getInterstitialCallback() != null){
            adManager.getInterstitialCallback().onAdClosed(interstitialAd2);
        }
    }
}

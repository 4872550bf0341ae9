package ads3;

import ads.limit.InterstitialAd2;
import listeners.InterstitialEventListener;

class SdkInterstitialListener implements InterstitialEventListener {
    final SdkInterstitialAd owner;

    SdkInterstitialListener(SdkInterstitialAd ad) {
        owner = ad;
    }

    @Override
    public void onAdClicked(InterstitialAd2 ad) {
        owner.applyEventInfo(ad);
        if (owner.getListener() != null)
            owner.getListener().onAdClicked(owner);
    }

    @Override
    public void onAdClosed(InterstitialAd2 ad) {
        owner.applyEventInfo(ad);
        if (owner.getListener() != null)
            owner.getListener().onAdClosed(owner);
    }

    @Override
    public void onAdShown(InterstitialAd2 ad) {
        owner.applyEventInfo(ad);
        if (owner.getListener() != null)
            owner.getListener().onAdShown(owner);
        owner.recordShow();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        owner.rewardEnabled = isVisible;
    }
}

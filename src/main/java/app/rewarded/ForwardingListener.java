package app.rewarded;

import ads.limit.VideoAd;
import ads.limit.VideoAdListener;

class ForwardingListener implements VideoAdListener {
    final RewardedAdManager manager;

    ForwardingListener(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(VideoAd ad) {
        if (manager.getListener() != null) {
            manager.getListener().onAdLoaded(ad);
        }
    }

    @Override
    public void onAdClicked(VideoAd ad) {
        if (manager.getListener() != null) {
            manager.getListener().onAdClicked(ad);
        }

        manager.resetLoops();
    }

    @Override
    public void onAdClosed(VideoAd ad) {
        if (manager.getListener() != null) {
            manager.getListener().onAdClosed(ad);
        }
    }

    @Override
    public void onAdFailed(VideoAd ad) {
        if (manager.getListener() != null) {
            manager.getListener().onAdFailed(ad);
        }
    }
}

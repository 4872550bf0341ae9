/*
 * Relays AdConfigRouter rewarded-video events to the owning SdkRewardedVideoAd's listener, passing
 * the owner. Before each relay, applyEventInfo copies the mediation id and network from the
 * event's ad, so listeners read the values of the ad that raised the event.
 */
package ads3;

import ads.limit.VideoAd;
import ads.limit.VideoAdListener;

class SdkRewardedListener implements VideoAdListener {

    final SdkRewardedVideoAd owner;

    SdkRewardedListener(SdkRewardedVideoAd ad) {
        owner = ad;
    }

    @Override
    public void onAdClicked(VideoAd videoAd) {
        owner.applyEventInfo(videoAd);
        if (owner.getListener() != null)
            owner.getListener().onAdClicked(owner);
    }

    @Override
    public void onAdClosed(VideoAd videoAd) {
        owner.applyEventInfo(videoAd);
        if (owner.getListener() != null)
            owner.getListener().onAdClosed(owner);
    }

    @Override
    public void onAdShown(VideoAd videoAd) {
        owner.applyEventInfo(videoAd);
        if (owner.getListener() != null)
            owner.getListener().onAdShown(owner);
        // Only shown events are counted, after notification.
        owner.recordShow();
    }

    @Override
    public void onAdRewarded(VideoAd videoAd) {
        owner.applyEventInfo(videoAd);
        if (owner.getListener() != null)
            owner.getListener().onAdRewarded(owner);
    }
}

/*
 * Relays VideoAd events from the RewardedAdManager to the owning LegacyRewardedAd's listener,
 * always passing the owner rather than the source ad. Before each relay, the owner's network is
 * overwritten with the source ad's, so listeners read the network that served the event.
 */
package ads3;

import ads.limit.VideoAd;
import ads.limit.VideoAdListener;

class LegacyRewardedListener implements VideoAdListener {

    final LegacyRewardedAd owner;

    LegacyRewardedListener(LegacyRewardedAd ad) {
        owner = ad;
    }

    @Override
    public void onAdClicked(VideoAd videoAd) {
        owner.setNetwork(videoAd.getNetwork());
        if (owner.getListener() != null)
            owner.getListener().onAdClicked(owner);
    }

    @Override
    public void onAdClosed(VideoAd videoAd) {
        owner.setNetwork(videoAd.getNetwork());
        if (owner.getListener() != null)
            owner.getListener().onAdClosed(owner);
    }

    @Override
    public void onAdRewarded(VideoAd videoAd) {
        owner.setNetwork(videoAd.getNetwork());
        if (owner.getListener() != null)
            owner.getListener().onAdRewarded(owner);
    }

    @Override
    public void onAdShown(VideoAd videoAd) {
        owner.setNetwork(videoAd.getNetwork());
        // Only shown events are counted, and the count happens before the listener is called.
        owner.recordShow();
        if (owner.getListener() != null)
            owner.getListener().onAdShown(owner);
    }
}

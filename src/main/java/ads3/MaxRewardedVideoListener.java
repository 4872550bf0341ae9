/*
 * Translates RewardedManager's tag-based events into calls on the owning MaxRewardedVideoAd's
 * listener, passing the ad object and ignoring the tag. A show is also recorded on the owner, and
 * load results are dropped.
 */
package ads3;

import ads2.AdEventListener;

class MaxRewardedVideoListener implements AdEventListener {

    final MaxRewardedVideoAd owner;

    MaxRewardedVideoListener(MaxRewardedVideoAd ad) {
        owner = ad;
    }

    @Override
    public void onAdShow(String tag) {
        // The show is recorded even when no listener is attached.
        owner.recordShow();
        if (owner.getListener() != null)
            owner.getListener().onAdShown(owner);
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
        if (owner.getListener() != null)
            owner.getListener().onAdRewarded(owner);
    }

    @Override
    public void onAdLoadFailed(String tag) {

    }

    @Override
    public void onAdLoaded(String tag) {

    }
}

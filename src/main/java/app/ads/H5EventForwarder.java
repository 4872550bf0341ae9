/*
 * Receives close, reward and skip events from a RewardAdView and passes them to its AdPopup as
 * remove, onReward and notifyDismissed.
 */
package app.ads;

import ads.rewardvideo.RewardAdView;

class H5EventForwarder implements RewardAdView.AdViewListener {
    final AdPopup adPopup;

    H5EventForwarder(AdPopup adPopup) {
        this.adPopup = adPopup;
    }

    @Override
    public void onClose() {
        adPopup.remove();
    }

    @Override
    public void onReward() {
        adPopup.onReward();
    }

    @Override
    public void onSkip() {
        adPopup.notifyDismissed();
    }
}

/*
 * Dialog click handler that tells an AdBannerView's listener, if one is set, that the rewarded ad
 * closed; the clicked button is ignored.
 */
package ads.rewardvideo;

import android.content.DialogInterface;

class RewardCloseListener implements DialogInterface.OnClickListener {
    final AdBannerView owner;

    RewardCloseListener(AdBannerView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (null != owner.listener) {
            owner.listener.onRewardedAdClosed();
        }
    }
}

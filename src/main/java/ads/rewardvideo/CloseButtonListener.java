/*
 * Forwards clicks on the RewardAdView header close button to the view's onClose.
 */
package ads.rewardvideo;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
    final RewardAdView owner;

    CloseButtonListener(RewardAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onClose();
    }
}

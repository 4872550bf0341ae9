/*
 * Passes taps on the RewardAdView countdown row to notifyFinishClick, but only once the view is
 * marked finished.
 */
package ads.rewardvideo;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final RewardAdView owner;

    FinishClickListener(RewardAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.finished) {
            owner.notifyFinishClick();
        }
    }
}

/*
 * Hides the reward layout, icon and countdown text once the slide-out animation started by
 * RewardHelper.adjustTimes ends.
 */
package reward.ui;

import android.view.View;
import android.view.animation.Animation;

public final class RewardAnimationListener implements Animation.AnimationListener {

    public final RewardActivity activity;

    public RewardAnimationListener(RewardActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onAnimationEnd(Animation animation) {
        // The animation does not fill after, so the layout would snap back; clearing it and
        // setting GONE keeps it hidden.
        activity.rewardLayout.clearAnimation();
        activity.rewardLayout.setVisibility(View.GONE);
        activity.rewardIcon.setVisibility(View.GONE);
        activity.countdownText.setVisibility(View.GONE);
    }
    @Override
    public final void onAnimationStart(Animation animation) {
    }
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

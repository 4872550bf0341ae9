/*
 * Drives the reward countdown through a RewardActivity's shared fields. startReward picks by mode:
 * mode 1 starts a one-second tick chain through scheduleCountdown and tickCountdown, mode 2
 * renders the remaining repeat count via adjustTimes, and other modes enable closing at once. When
 * the count reaches zero, countdownFinished is set and the close button is wired to goBackOrClose.
 */
package reward.ui;

import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.galvedex.R;

public final class RewardHelper {
    public static void adjustTimes(RewardActivity activity, int times) {
        // times is added as a delta, so 0 only redraws; e.g. repeatCount 3 with times -1 leaves 2,
        // shown through the reward_text format.
        if(activity.mode != 2) return;
        activity.repeatCount += times;
        if (activity.repeatCount <= 0) {
            activity.countdownFinished = true;
            // Below zero only marks the count finished; exactly zero plays the slide-out.
            if (activity.repeatCount != 0) return;
            int direction = -1;
            // Slides left by the layout's width plus 21dp rounded; e.g. width 300px at density 2
            // gives -(300 + 42) = -342px.
            float translateX = (float) (direction * activity.rewardLayout.getWidth() - (int) (21f * activity.getResources().getDisplayMetrics().density + 0.5f));
            TranslateAnimation translateAnimation = new TranslateAnimation(0, translateX, 0f, 0f);
            translateAnimation.setDuration(1200);
            translateAnimation.setFillEnabled(true);
            translateAnimation.setFillAfter(false);
            translateAnimation.setRepeatCount(0);
            translateAnimation.setRepeatMode(2);
            translateAnimation.setAnimationListener(new RewardAnimationListener(activity));
            activity.rewardLayout.startAnimation(translateAnimation);
            activity.closeButton.setOnClickListener(view -> {
                activity.goBackOrClose();
            });
        } else {
            String text = activity.getText(R.string.reward_text).toString();
            String formatted = String.format(text, activity.repeatCount);
            activity.countdownText.setText(formatted);
            activity.rewardIcon.setVisibility(View.VISIBLE);
            activity.countdownText.setVisibility(View.VISIBLE);
            activity.rewardLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void tickCountdown(RewardActivity activity) {
        // The shown text is the counter itself, so it must hold an integer or parsing throws.
        Integer remaining = Integer.valueOf(activity.countdownText.getText().toString()) - 1;
        // Starting from "11", ticks show 10 down to 1, and the eleventh tick, about 11 seconds in,
        // finishes and applies layoutVisible.
        if (remaining == 0) {
            activity.countdownFinished = true;
            activity.countdownText.setVisibility(View.GONE);
            if (activity.layoutVisible) {
                activity.rewardLayout.setVisibility(View.VISIBLE);
                activity.closeButton.setVisibility(View.VISIBLE);
            } else {
                activity.rewardLayout.setVisibility(View.GONE);
                activity.closeButton.setVisibility(View.GONE);
            }

            activity.closeButton.setOnClickListener(view -> {
                activity.goBackOrClose();
            });
        } else {
            activity.countdownFinished = false;
            activity.countdownText.setText("" + remaining);
            // The counter stays hidden until it reaches 10, then appears with 8dp side padding,
            // e.g. 24px at density 3.
            if (remaining == 10) {
                activity.rewardLayout.setVisibility(View.VISIBLE);
                activity.countdownText.setVisibility(View.VISIBLE);

                int topPadding = activity.countdownText.getPaddingTop();
                int bottomPadding = activity.countdownText.getPaddingBottom();
                int leftPadding = (int) (8f * activity.getResources().getDisplayMetrics().density + 0.5f);

                activity.countdownText.setPadding(leftPadding, topPadding, leftPadding, bottomPadding);
            }

            // Each tick schedules the next only while not finished, so the chain stops at zero.
            scheduleCountdown(activity);
        }
    }

    public static void startReward(RewardActivity activity){
        if (activity.mode == 1) {
            activity.countdownText.setText("11");
            activity.countdownText.setVisibility(View.GONE);
            activity.rewardLayout.setVisibility(View.GONE);
            scheduleCountdown(activity);
        } else if (activity.mode == 2) {
            adjustTimes(activity, 0);
        } else {
            activity.countdownFinished = true;
            activity.countdownText.setVisibility(View.GONE);
            activity.closeButton.setVisibility(View.VISIBLE);
            activity.closeButton.setOnClickListener(view -> {
                activity.goBackOrClose();
            });
        }
    }

    public static void scheduleCountdown(RewardActivity activity) {
        // A Handler built without a Looper binds to the calling thread's looper, so this must run
        // on a looper thread, and the ticks then run on that same thread.
        new Handler().postDelayed(() -> {
            tickCountdown(activity);
        }, 1000L);
    }
}

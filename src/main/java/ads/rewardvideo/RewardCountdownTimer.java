/*
 * Countdown for an InteractCountdownView. Each tick sets its progress view to the elapsed
 * milliseconds. Finishing marks the owner finished, fills and hides the progress view, shows the
 * image view and reports the reward.
 */
package ads.rewardvideo;

import android.os.CountDownTimer;
import android.view.View;

class RewardCountdownTimer extends CountDownTimer {
    final InteractCountdownView owner;

    RewardCountdownTimer(InteractCountdownView owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.finished = true;
        if (null != owner.progressView) {
            owner.progressView.setProgress(owner.checkTime * 1000L);
            owner.progressView.setVisibility(View.INVISIBLE);
        }
        if (null != owner.imageView) {
            owner.imageView.setVisibility(View.VISIBLE);
        }

        if (null != owner.listener) {
            owner.listener.onAdRewarded();
        }
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed time is checkTime in ms minus the time remaining: checkTime 10 with 4000 ms left
        // gives 6000.
        int progress = (int) (owner.checkTime * 1000L - millisUntilFinished);
        if (null != owner.progressView) {
            owner.progressView.setProgress(progress);
        }
    }
}

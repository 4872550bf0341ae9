/*
 * Drives a CountdownProgressView: each tick sets its bar to the elapsed milliseconds, and at the
 * end it marks the view finished, fills the bar to checkTime in milliseconds and reports the
 * reward to the listener if one is set.
 */
package ads.rewardvideo;

import android.os.CountDownTimer;

class ProgressCountdownTimer extends CountDownTimer {
    final CountdownProgressView countdownProgressView;

    ProgressCountdownTimer(CountdownProgressView progressView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.countdownProgressView = progressView;
    }

    @Override
    public void onFinish() {
        countdownProgressView.finished = true;
        countdownProgressView.mProgressBar.setProgress((int) (countdownProgressView.checkTime * 1000L));
        cancel();
        if (countdownProgressView.interactListener != null)
            countdownProgressView.interactListener.onAdRewarded();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (countdownProgressView.mProgressBar != null)
            countdownProgressView.mProgressBar.setProgress(
                    (int) (countdownProgressView.checkTime * 1000L - millisUntilFinished));
    }
}

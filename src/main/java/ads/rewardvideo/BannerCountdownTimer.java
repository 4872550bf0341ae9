/*
 * Drives the countdown in a RewardAdView header. Each tick sets its progress bar to the elapsed
 * milliseconds. Finishing sets the final label, fills the bar, marks the view finished and fires
 * its reward callback.
 */
package ads.rewardvideo;

import android.os.CountDownTimer;

import strings.StringDecoder;

class BannerCountdownTimer extends CountDownTimer {
    final RewardAdView owner;

    BannerCountdownTimer(RewardAdView owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        if (null != owner.timerText) {
            owner.timerText.setText(StringDecoder.decode(new byte[]{}, ""));
        }

        if (null != owner.progressBar) {
            owner.progressBar.setProgress(owner.progressBar.getMax());
        }

        owner.finished = true;

        owner.onReward();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed time is the total in ms minus the time remaining. For example, startTime 15 with
        // 9000 ms left gives 15000 − 9000 = 6000, in the same units as the bar max that
        // buildLayout sets.
        int progress = (int) (owner.unitId.startTime * 1000L - millisUntilFinished);

        if (null != owner.progressBar) {
            owner.progressBar.setProgress(progress);
        }
    }
}

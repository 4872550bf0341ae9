/*
 * A frame layout holding a thin horizontal progress bar that fills over a set number of seconds.
 * setCheckTime stores the seconds and sets the bar max in milliseconds. startTimer then runs a
 * ProgressCountdownTimer with the same duration on a 30 ms tick, so setCheckTime must come first;
 * a checkTime of 0 gives a zero-length timer. The timer is cancelled when the view leaves its
 * window. This class only stores interactListener and reports finished, which starts false.
 */
package ads.rewardvideo;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.rewarded.RewardedAdListener;

public class CountdownProgressView extends FrameLayout {
    ProgressBar mProgressBar;
    int checkTime;
    boolean finished = false;
    private CountDownTimer mCountDownTimer;
    RewardedAdListener interactListener;

    public CountdownProgressView(@NonNull Context context) {
        this(context, null);
    }

    public CountdownProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, truncated to
        // 8.
        return (int) (dpValue * scale + 0.5f);
    }

    // Thin yellow progress bar pinned to the bottom edge.
    private void init(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dip2px(context, 3));
        lp.gravity = Gravity.BOTTOM;
        // An opaque yellow colour clipped horizontally from the start edge, so the filled width
        // tracks progress divided by max.
        ColorDrawable c = new ColorDrawable(0xFFFFFF00);
        ClipDrawable d = new ClipDrawable(c, Gravity.START, ClipDrawable.HORIZONTAL);
        mProgressBar.setProgressDrawable(d);
        addView(mProgressBar, lp);
    }

    public void cancelTimer() {
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            // Nulling the field makes a second cancel a no-op, for example onDetachedFromWindow
            // after an explicit cancelTimer.
            mCountDownTimer = null;
        }
    }

    public boolean getFinishState() {
        return finished;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
    }

    public void setCheckTime(int time) {
        this.checkTime = time;
        if (null != mProgressBar) {
            // The max is kept in milliseconds to match the millisecond duration that startTimer
            // uses: 5 s gives 5000.
            mProgressBar.setMax((int) (time * 1000L));
        }
    }

    public void setInteractVideoListener(RewardedAdListener l) {
        this.interactListener = l;
    }

    public void startTimer() {
        // Uses checkTime as it stands when called, converted to ms, with a 30 ms tick.
        mCountDownTimer = new ProgressCountdownTimer(this, checkTime * 1000L, 30);
        mCountDownTimer.start();
    }
}

/*
 * Shows a 38 dp progress widget with a close icon of the same size stacked over it, and runs the
 * countdown that fills the progress. startTimer creates a RewardCountdownTimer for checkTime
 * seconds, ticking every 50 ms, and hands it this view, whose package fields it can reach. reset
 * hides the icon, shows the progress again, clears finished and cancels the timer; detaching from
 * the window also cancels it.
 */
package ads.rewardvideo;

import app.core.Preferences;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.rewarded.RewardedAdListener;
import com.android.game.AppResources;

public class InteractCountdownView extends FrameLayout {
    ImageView imageView;
    /**
     * Progress widget whose maximum setCheckTime sets in milliseconds.
     */
    AppContext progressView;
    private CountDownTimer mCountDownTimer;
    /**
     * Read through getFinishState; this class clears it only in reset.
     */
    boolean finished;
    RewardedAdListener listener;

    public InteractCountdownView(@NonNull Context context) {
        this(context, null);
    }

    long checkTime = 0;

    /**
     * The maximum is in milliseconds, so 5 seconds becomes 5000, the same length startTimer gives
     * the timer.
     */
    public void setCheckTime(int time) {
        checkTime = time;
        if (progressView != null) {
            progressView.setMax(checkTime * 1000L);
        }
    }

    public void setInteractVideoListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    private void initImageView(Context context) {
        LayoutParams layoutParams = new LayoutParams(Preferences.dpToPx(context, 38), Preferences.dpToPx(context, 38));
        imageView = new ImageView(context);
        imageView.setImageDrawable(ContextCompat.getDrawable(context, AppResources.drawable.close_icon));
        // Starts hidden; it is added after the progress view, so in this FrameLayout it draws on
        // top once shown.
        imageView.setVisibility(View.INVISIBLE);
        addView(imageView, layoutParams);
    }

    private void initProgressView(Context context) {
        LayoutParams layoutParams = new LayoutParams(Preferences.dpToPx(context, 38), Preferences.dpToPx(context, 38));
        progressView = new AppContext(context);
        addView(progressView, layoutParams);
    }

    public InteractCountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InteractCountdownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProgressView(context);
        initImageView(context);
    }

    public void startTimer() {
        // 5 seconds runs as 5000 ms with a tick every 50 ms, about 100 ticks.
        mCountDownTimer = new RewardCountdownTimer(this, checkTime * 1000L, 50).start();
    }

    public void cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public void reset() {
        if (imageView != null) {
            imageView.setVisibility(INVISIBLE);
        }
        if (progressView != null) {
            progressView.setVisibility(VISIBLE);
        }
        finished = false;
        cancelTimer();
    }

    public boolean getFinishState() {
        return finished;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer touches views once this view leaves the window.
        cancelTimer();
    }
}

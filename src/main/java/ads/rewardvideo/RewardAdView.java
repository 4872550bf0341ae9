/*
 * A vertical LinearLayout that shows a web ad page beneath a header bar, built from an AdUnit. The
 * AdUnit constructor builds the header first, then adds a full-size WebView with JavaScript and
 * DOM storage enabled and loads the unit's url. When the unit's iconUrl equals a decoded constant,
 * the header is taller and gains a countdown row. startTimer runs a BannerCountdownTimer that
 * fills progressBar and, when it finishes, sets finished and calls onReward. The close button, the
 * back key and taps on the countdown row reach the host only through the listener given to
 * setH5Listener, which may be null.
 */
package ads.rewardvideo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import app.ads.AdUnit;
import com.android.game.AppResources;
import strings.StringDecoder;

public class RewardAdView extends LinearLayout {
    public interface AdViewListener {
        void onSkip();
        void onReward();
        void onClose();
    }

    /**
     * Supplies url, iconUrl and startTime in seconds, which init, restart and startTimer read.
     */
    AdUnit unitId;
    WebView webView;
    public AdViewListener listener;
    /**
     * Set by BannerCountdownTimer.onFinish and cleared by restart; FinishClickListener ignores
     * taps until it is true.
     */
    boolean finished = false;
    /**
     * progressBar and timerText exist only in the countdown header variant and are otherwise null,
     * hence the null checks in the timer and in restart.
     */
    ProgressBar progressBar;
    TextView timerText;

    /**
     * The running countdown, or null when none has started or after cancelTimer.
     */
    private CountDownTimer timer;

    /**
     * Leaves unitId null and adds no children, so only the AdUnit constructor yields a view on
     * which startTimer and restart can run without a NullPointerException.
     */
    public RewardAdView(Context context) {
        super(context);
    }

    public RewardAdView(Context context, AdUnit unit) {
        super(context);
        unitId = unit;
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Adding the header before the WebView places it on top in the vertical layout.
        buildLayout(context);

        // With MATCH_PARENT height, the WebView takes the space left below the fixed-height
        // header.
        LayoutParams webParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView = new WebView(context);
        addView(webView, webParams);
        webView.setWebViewClient(new ExternalLinkWebViewClient(this, context));
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Loading starts during construction, before any listener can be set.
        webView.loadUrl(unitId.url);

        // Back presses go through the WebView's history first, then close the view; see
        // RewardBackKeyListener.
        webView.setOnKeyListener(new RewardBackKeyListener(this));
    }

    // Header bar with close button and title; timed units also get a countdown progress row.
    private void buildLayout(Context context) {
        // The header is 153 dp when the countdown row will be added (the same iconUrl test as
        // below) and 63 dp otherwise.
        int viewHeight = TextUtils.equals(unitId.iconUrl, StringDecoder.decode(new byte[]{}, "")) ? dpToPx(context,153) : dpToPx(context, 63);
        LayoutParams linearParams = new LayoutParams(LayoutParams.MATCH_PARENT, viewHeight);

        RelativeLayout rl = new RelativeLayout(context);
        rl.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, "")));
        addView(rl, linearParams);

        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout's TRUE value for rules that take no anchor.
        l.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        l.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        l.leftMargin = dpToPx(context,10);
        l.topMargin = dpToPx(context, 10);
        ImageView closeButton = new ImageView(context);
        closeButton.setImageResource(AppResources.drawable.w61h02vt3umsi9);
        closeButton.setOnClickListener(new CloseButtonListener(this));
        rl.addView(closeButton, l);

        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoParams.topMargin = dpToPx(context, 15);

        TextView textView = new TextView(context);
        textView.setText(StringDecoder.decode(new byte[]{}, ""));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        rl.addView(textView, logoParams);

        if (TextUtils.equals(unitId.iconUrl, StringDecoder.decode(new byte[]{}, ""))) {
            RelativeLayout.LayoutParams adIconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 60 dp top margin places the countdown row below the close button and the title.
            adIconParams.topMargin = dpToPx(context, 60);

            ConstraintLayout cl = new ConstraintLayout(context);
            rl.addView(cl, adIconParams);
            cl.setOnClickListener(new FinishClickListener(this));

            ConstraintLayout.LayoutParams adParam = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            adParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            adParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            adParam.rightMargin = dpToPx(context, 10);
            ImageView adView = new ImageView(context);
            adView.setId(generateViewId());
            adView.setImageResource(AppResources.drawable.x0jez6ucb);
            cl.addView(adView, adParam);

            // Zero width with both side constraints stretches the bar from 40 dp after the parent
            // start to 10 dp before the ad icon. The top and bottom constraints centre it
            // vertically on the icon.
            ConstraintLayout.LayoutParams progLP = new ConstraintLayout.LayoutParams(0, dpToPx(context, 15));
            progLP.leftMargin = dpToPx(context, 40);
            progLP.rightMargin = dpToPx(context, 10);
            progLP.topToTop = adView.getId();
            progLP.bottomToBottom = adView.getId();
            progLP.rightToLeft = adView.getId();
            progLP.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;

            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(generateViewId());
            // Without a positive startTime, the bar keeps its default max and startTimer starts no
            // timer.
            if (unitId.startTime > 0) {
                progressBar.setMax((int) (unitId.startTime * 1000L));
            }

            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), AppResources.drawable.kz1mq7ra8n6u, null));
            cl.addView(progressBar, progLP);

            ConstraintLayout.LayoutParams timerLP = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            timerLP.leftToLeft = progressBar.getId();
            timerLP.rightToRight = progressBar.getId();
            // Places the timer label centred under the progress bar, 10 dp below it.
            timerLP.topToBottom = progressBar.getId();
            timerLP.topMargin = dpToPx(context, 10);

            timerText = new TextView(context);
            timerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            timerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            timerText.setTextColor(Color.WHITE);
            // Shows the full countdown length in seconds between two decoded pieces; restart
            // writes the same text.
            timerText.setText(StringDecoder.decode(new byte[]{}, "") + unitId.startTime + StringDecoder.decode(new byte[]{}, ""));
            cl.addView(timerText, timerLP);
        }
    }

    /**
     * This method, onReward and notifyFinishClick each do nothing while no listener is set.
     */
    final void onClose() {
        if (null != listener) {
            listener.onClose();
        }
    }

    final void onReward() {
        if (null != listener) {
            listener.onReward();
        }
    }

    /**
     * A tap on the finished countdown row maps to the listener's onSkip.
     */
    final void notifyFinishClick() {
        if (null != listener) {
            listener.onSkip();
        }
    }

    private int dpToPx(Context c, int dps) {
        // 63 dp at density 3 gives 189 + 0.5 = 189.5, truncated to 189.
        return (int) (dps * c.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void cancelTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    public void reloadWebView() {
        if (null != webView) {
            webView.reload();
        }
    }

    /**
     * Clearing finished and cancelling first keeps the old timer from firing onReward and avoids
     * two timers ticking at once. The bar is not reset here; the new timer's first tick sets it
     * close to zero.
     */
    public void restart() {
        finished = false;
        cancelTimer();

        if (null != timerText) {
            timerText.setText(StringDecoder.decode(new byte[]{}, "") + unitId.startTime + StringDecoder.decode(new byte[]{}, ""));
        }

        startTimer();
    }

    public void setH5Listener(AdViewListener l) {
        this.listener = l;
    }

    public void startTimer() {
        // Runs only for the countdown header variant with a positive length, on a 50 ms tick. For
        // example, startTime 30 gives a 30000 ms timer. An earlier timer is not cancelled here,
        // which is why restart calls cancelTimer first.
        if (unitId.startTime > 0 && TextUtils.equals(unitId.iconUrl, StringDecoder.decode(new byte[]{}, ""))) {
            timer = new BannerCountdownTimer(RewardAdView.this, unitId.startTime * 1000L, 50);
            timer.start();
        }
    }
}

/*
 * Builds a vertical ad panel from a top bar, a WebView that takes the remaining height and a
 * second row chosen by layout type, then routes taps and page navigations. No child views exist
 * until configure stores the network name, countdown seconds, layout type and URL and calls
 * initView. Type 1 puts an InteractCountdownView in the top bar and a toggle icon in a lower bar;
 * type 2 puts toggle and close icons in the top bar and a CountdownProgressView under the WebView.
 * startTimer passes the check time to whichever countdown exists and starts it, while the helper
 * listener classes reach back into the package-visible fields to react to clicks, dialog buttons
 * and key presses.
 */
package ads.rewardvideo;

import app.core.Preferences;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.device.Tracker;
import app.rewarded.RewardedAdListener;
import strings.StringDecoder;
import com.android.game.AppResources;

public class AdBannerView extends LinearLayout {
    /**
     * Chooses which child set initLayout and addTypeLayout build; any value other than 1 or 2
     * gives only the titled bar and the WebView.
     */
    private int layoutType = 1;
    /**
     * Countdown length in seconds, copied into the countdown views by startTimer.
     */
    private int checkTime = 0;
    /**
     * Ad network name, compared with the ic, lc, gc and mc keys in setupWebView and read by
     * WebPageClient to pick how navigations are handled.
     */
    String sdk;
    /**
     * Page to load; when null or empty, setupWebView returns early and the WebView stays blank.
     */
    private String mUrl = null;
    /**
     * Created only for layout type 2 and null otherwise, which is why each use is null-checked.
     */
    CountdownProgressView progressView;
    WebView mWebView;
    ImageView leftIconView;
    private ImageView rightIconView;
    /**
     * Created only for layout type 1; CloseClickListener is bound to it only when it exists.
     */
    InteractCountdownView countdownView;

    /**
     * Handed to the countdown views while they are built, so it must be set before configure for
     * them to report events.
     */
    RewardedAdListener listener;
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Network keys compared with sdk in setupWebView to decide the UID substitution.
     */
    private static String ic = StringDecoder.decode(new byte[]{}, "");
    private static String lc = StringDecoder.decode(new byte[]{}, "");
    private static String gc = StringDecoder.decode(new byte[]{}, "");
    private static String mc = StringDecoder.decode(new byte[]{}, "");

    public AdBannerView(Context context) {
        this(context, null);
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each call runs initView again and adds another full set of children instead of replacing the
     * first, so it is meant to be called once.
     */
    public void configure(String sdk, int cTime, int type, String url) {
        this.sdk = sdk;
        this.checkTime = cTime;
        this.layoutType = type;
        this.mUrl = url;
        initView();
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    /**
     * In this vertical layout addView stacks children top to bottom, so the bar comes first, the
     * WebView second and the type row last; listeners are bound after all views exist because
     * bindClickListeners null-checks each one.
     */
    private void initView() {
        initLayout(getContext());
        initWebView(getContext());
        addTypeLayout(getContext());
        bindClickListeners();
    }

    /**
     * Builds the 50 dp top bar, fills it according to the layout type and centers a 10 sp title
     * over whichever children were added.
     */
    private void initLayout(Context context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackground(ContextCompat.getDrawable(context, AppResources.drawable.bar_background));

        // 设置布局参数
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Preferences.dpToPx(context, 50));
        relativeLayout.setLayoutParams(layoutParams);
        addView(relativeLayout);
        if (layoutType == 1) {
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only this branch creates countdownView, which startTimer, cancelTimers and
            // CloseClickListener rely on.
            countdownView = new InteractCountdownView(context);
            layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams2.leftMargin = dip2px(context, 6.0f);
            relativeLayout.addView(countdownView, layoutParams2);
            // Passes the listener as it is at this moment; a later setInteractVideoListener call
            // does not reach this view.
            countdownView.setInteractVideoListener(listener);
        } else if (layoutType == 2) {
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_START);
            layoutParams2.leftMargin = dip2px(context, 6.0f);
            // In type 2 the toggle icon lives in the top bar; type 1 creates its toggle in
            // addTypeLayout instead, so each type ends up with one toggle.
            leftIconView = new ImageView(context);
            leftIconView.setImageDrawable(ContextCompat.getDrawable(context, AppResources.drawable.toggle_icon_default));
            relativeLayout.addView(leftIconView, layoutParams2);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
            // AlignParentRight
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams3.rightMargin = dip2px(context, 6.0f);
            rightIconView = new ImageView(context);
            rightIconView.setImageDrawable(ContextCompat.getDrawable(context, AppResources.drawable.close_icon));
            relativeLayout.addView(rightIconView, layoutParams3);
        }
        // 添加标题
        RelativeLayout.LayoutParams tvItemParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Added last, so the title draws above the icons and stays centered in the bar.
        tvItemParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        TextView textView = new TextView(context);
        textView.setText(StringDecoder.decode(new byte[]{}, ""));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, "")));
        textView.setGravity(Gravity.CENTER);
        relativeLayout.addView(textView, tvItemParams);
    }

    /**
     * Adds the row below the WebView: a second 50 dp bar holding the toggle icon for type 1, or a
     * full-width progress countdown for type 2.
     */
    private void addTypeLayout(Context context) {
        if (layoutType == 1) {
            RelativeLayout relativeLayout = new RelativeLayout(context);
            // 设置布局参数
            LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(context, 50.0f));
            relativeLayout.setLayoutParams(layoutParams);
            relativeLayout.setBackgroundResource(AppResources.drawable.bar_background);
            addView(relativeLayout);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_START);
            layoutParams3.leftMargin = dip2px(context, 6.0f);
            leftIconView = new ImageView(context);
            leftIconView.setImageDrawable(ContextCompat.getDrawable(context, AppResources.drawable.toggle_icon_default));
            relativeLayout.addView(leftIconView, layoutParams3);
        } else if (layoutType == 2) {
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            progressView = new CountdownProgressView(context);
            addView(progressView, params1);
            // As with the type 1 countdown, the listener is captured now, not read later.
            progressView.setInteractVideoListener(listener);
        }
    }

    private void initWebView(Context context) {
        mWebView = new WebView(context);
        // MATCH_PARENT height with weight 1 lets the WebView take whatever height the fixed 50 dp
        // bars leave.
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
        addView(mWebView);
        setupWebView(context);
    }

    private void setupWebView(Context context) {
        // With no URL the clients, settings and back-key listener are never set, not just the page
        // load.
        if (mWebView == null || TextUtils.isEmpty(mUrl)) {
            return;
        }
        mWebView.setWebViewClient(new WebPageClient(this, context));
        mWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 替换域名UID
        if (ic.equals(sdk)) {
            mUrl = mUrl.replace(StringDecoder.decode(new byte[]{}, ""), Tracker.getStoredUid());
        } else if (lc.equals(sdk) || gc.equals(sdk) || mc.equals(sdk)) {
            mUrl = mUrl.replace(StringDecoder.decode(new byte[]{}, ""), Tracker.getStoredUid());
        }
        webSettings.setDomStorageEnabled(true);
        mWebView.loadUrl(mUrl);
        // Key events on the WebView go to WebBackKeyListener, which is given this view to call
        // back into.
        mWebView.setOnKeyListener(new WebBackKeyListener(this));
    }

    /**
     * Asks before leaving early: the negative button does nothing beyond the dialog's own
     * dismissal, while the positive button goes to RewardCloseListener.
     */
    void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage(StringDecoder.decode(new byte[]{}, ""))
                .setNegativeButton(StringDecoder.decode(new byte[]{}, ""), new NoOpDialogListener(this))
                .setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new RewardCloseListener(this));
        builder.show();
    }

    /**
     * Only views built for the current type are non-null, so the toggle binding applies to both
     * types, the countdown close to type 1 and the right close icon to type 2, where progressView
     * also exists.
     */
    private void bindClickListeners() {
        if (leftIconView != null) {
            leftIconView.setOnClickListener(new SoundToggleListener(this));
        }
        if (countdownView != null) {
            countdownView.setOnClickListener(new CloseClickListener(this));
        }
        if (rightIconView != null && progressView != null) {
            rightIconView.setOnClickListener(new BannerFinishClickListener(this));
        }
    }

    /**
     * Stops whichever countdowns exist and reloads the current page in the WebView.
     */
    public void cancelTimers() {
        if (countdownView != null) {
            countdownView.cancelTimer();

        }
        if (progressView != null) {
            progressView.cancelTimer();
        }
        if (countdownView != null) {
            countdownView.cancelTimer();

        }
        if (progressView != null) {
            progressView.cancelTimer();
        }
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Rewrites the text before calling Intent.parseUri with flag 1, Intent.URI_INTENT_SCHEME. When
     * a fixed marker is found, the text before it is kept, the three characters starting at the
     * marker are dropped and every '&' after them becomes ';', the separator intent URIs use; a
     * remainder of a=1&b=2 becomes a=1;b=2. Any failure, including a null str, is printed and null
     * is returned.
     */
    public Intent parseIntentUri(String str) {
        Intent intent = null;
        try {
            int i = str.indexOf(StringDecoder.decode(new byte[]{}, ""));
            String string;
            if (i != -1) {
                // 修复URI格式
                StringBuilder stringBuilder = new StringBuilder();
                String string2 = str.substring(0, i);
                stringBuilder.append(string2);
                stringBuilder.append("");
                string2 = str.substring(i + 3).replace('&', ';');
                stringBuilder.append(string2);
                string = stringBuilder.toString();
            } else {
                string = str;
            }
            // 再通过Intent的新API（多一个参数）来做URI的格式校验
            intent = Intent.parseUri(string, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    public void setInteractVideoListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * The check time is set before starting because InteractCountdownView builds its timer from
     * checkTime at start; the listener hears that the ad opened only after both timers are
     * started.
     */
    public void startTimer() {
        if (countdownView != null) {
            countdownView.setCheckTime(checkTime);
        }
        if (progressView != null) {
            progressView.setCheckTime(checkTime);
        }
        if (countdownView != null) {
            countdownView.startTimer();
        }
        if (progressView != null) {
            progressView.startTimer();
        }
        if (listener != null) {
            listener.onRewardedAdOpened();
        }
    }

    /**
     * Converts dp to pixels with rounding: 6 dp at density 2.75 gives 16.5 + 0.5, truncated to 17
     * px.
     */
    private int dip2px(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Returns false for a URI with no scheme or with any of eight fixed schemes, leaving those to
     * the WebView; every other scheme is launched outside through launchUri and reported as
     * handled. The scheme is lowercased first so the comparison ignores case.
     */
    boolean handleCustomScheme(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        if (!scheme.equals(StringDecoder.decode(new byte[]{}, "")) &&
                !scheme.equals(StringDecoder.decode(new byte[]{}, "")) &&
                !scheme.equals(StringDecoder.decode(new byte[]{}, "")) &&
                !scheme.equals(StringDecoder.decode(new byte[]{}, "")) &&
                !scheme.equals(StringDecoder.decode(new byte[]{}, "")) &&
                !scheme.equals(StringDecoder.decode(new byte[]{}, "")) &&
                !scheme.equals(StringDecoder.decode(new byte[]{}, "")) &&
                !scheme.equals(StringDecoder.decode(new byte[]{}, ""))) {
            launchUri(uri);
            return true;
        }
        return false;
    }

    /**
     * On API 22 and up the URI is parsed as an intent URI, then marked browsable with its explicit
     * component and selector cleared, so the target is resolved from action and data alone. Below
     * 22 a fresh intent carries the URI as data. 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which
     * starting from a non-Activity context requires.
     */
    public void launchUri(Uri uri) {
        try {
            Intent intent;
            String str = uri.toString();
            if (Build.VERSION.SDK_INT >= 22) {
                intent = parseIntentUri(str);
                if (intent == null) {
                    return;
                }
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(0x10000000);
            } else {
                intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
                intent.setFlags(0x10000000);
                intent.setComponent(null);
                intent.setData(uri);
            }
            // A null scheme throws here and is caught below, so nothing is started.
            String scheme = uri.getScheme();
            if (scheme.toLowerCase().equals(StringDecoder.decode(new byte[]{}, ""))) {
                // For one fixed scheme the intent is pinned to a single package.
                intent.setPackage(StringDecoder.decode(new byte[]{}, ""));
            }
            getContext().startActivity(intent);
        } catch (Exception e) {
            // Failures such as no matching activity are printed and otherwise ignored.
            e.printStackTrace();
        }
    }
}

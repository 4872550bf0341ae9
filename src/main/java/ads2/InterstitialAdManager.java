/*
 * Keeps one interstitial ad behind a singleton, loading it for a set unit id and showing it at a
 * named placement. init and withUnitId start a load on an activity. Each load replaces the current
 * Interstitial and attaches a listener that wraps this manager. scheduleRetry and
 * resetRetryAttempt drive a backoff counter, and each delayed retry runs a reload task on the app
 * handler. updateLastShownTime records the current time in milliseconds, which getLastShownTime
 * returns.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;

import R.AppContextHolder;
import ads.max.Interstitial;
import strings.StringDecoder;

public class InterstitialAdManager {
    private static String TAG = "";
    private static final InterstitialAdManager INSTANCE;
    /**
     * Static and public, so it holds the placement of the latest shown ad for the whole app.
     */
    public static String placement;
    Interstitial interstitialAd;
    private long lastShownTime;
    AdEventListener adListener;
    private String unitId;
    private int retryAttempt;
    /**
     * Created once in the constructor, so every retry posts the same Runnable instance.
     */
    private final Runnable retryRunnable;

    private InterstitialAdManager() {
        lastShownTime = 0L;
        adListener = null;
        unitId = "";
        retryAttempt = 0;
        retryRunnable = new InterstitialReloadTask(this);
    }

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
        INSTANCE = new InterstitialAdManager();
        placement = "";
    }

    final void resetRetryAttempt() {
        this.retryAttempt = 0;
    }

    private void loadAd(Activity activity) {
        if (TextUtils.isEmpty(unitId)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        } else if (TextUtils.equals(unitId, StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Each pass that gets this far drops the previous Interstitial reference and builds a new
        // one, even if the old one was ready.
        this.interstitialAd = new Interstitial(this.unitId, activity);
        this.interstitialAd.setListener(new InterstitialAdManagerListener(this));
        this.interstitialAd.loadAd();
    }

    // Exponential backoff: 1 s, 2 s, 4 s ... capped at 2^9 s.
    final void scheduleRetry() {
        // Because the clamp comes before the delay is computed, the counter can reach 10 but the
        // delay never exceeds 2^9 * 1000 = 512000 ms, which fits in an int.
        this.retryAttempt = Math.min(this.retryAttempt, 9);
        AppContextHolder.getHandler().postDelayed(this.retryRunnable, (int) Math.pow(2.0, this.retryAttempt) * 1000);
        this.retryAttempt++;
    }

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public InterstitialAdManager withUnitId(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        } else if (TextUtils.equals(unitId, this.unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        this.unitId = unitId;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Loads at once on the activity AppContextHolder reports; a null or finishing activity
        // makes loadAd log and return.
        loadAd(AppContextHolder.getActivity());
        return this;
    }

    public boolean isAdReady(String placement) {
        // Readiness comes only from the current Interstitial; this is false before any load has
        // created one.
        if (this.interstitialAd == null) {
            return false;
        }
        if (this.interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public void updateLastShownTime() {
        // Milliseconds since the epoch; getLastShownTime returns 0 until this is first called.
        lastShownTime = new Date().getTime();
    }

    public void showAd(Activity activity, String str) {
        // When no ad is ready this does nothing, and placement changes only when a show is
        // attempted.
        if (this.isAdReady(str)) {
            placement = str;
            this.interstitialAd.showPlacement(activity, placement);
        }
    }

    public InterstitialAdManager init(Activity activity) {
        loadAd(activity);
        return this;
    }

    /**
     * Stores the id without loading, unlike withUnitId.
     */
    public InterstitialAdManager setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public InterstitialAdManager setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
        return this;
    }

}

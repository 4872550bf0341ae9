/*
 * Holds one interstitial ad for the process, loads it for the current unit id and shows it on
 * request. It also records the last shown unit id and, when asked, the time of a show.
 * setUnitIdAndLoad and init build a new Interstitial that reports to an
 * InterstitialManagerListener. scheduleRetry posts the retry task on the shared handler with
 * doubling delays, and resetRetryCount brings the next delay back to one second. A show only
 * happens when the current ad reports ready.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;

import ads.max.Interstitial;
import R.AppContextHolder;
import strings.StringDecoder;

public class InterstitialManager {
    private static final InterstitialManager INSTANCE;
    private long lastShownTime = 0;
    private static String TAG = "";
    Interstitial interstitialAd;
    AdEventListener adListener = null;
    private String unitId = "";
    private int retryCount = 0;
    public static String lastShownUnitId = "";

    /**
     * A single instance is created once, so every scheduleRetry posts this same object.
     */
    private final Runnable retryRunnable = new RetryLoadRunnable(this);


    private InterstitialManager() {


    }


    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
        INSTANCE = new InterstitialManager();
    }

    final void resetRetryCount() {
        retryCount = 0;
    }

    private void loadInterstitial(Activity activity) {
        if (TextUtils.isEmpty(unitId)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (TextUtils.equals(unitId, StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Each successful call builds a fresh Interstitial, so the field refers to the ad for the
        // latest unit id and activity.
        interstitialAd = new Interstitial(unitId, activity);
        interstitialAd.setListener(new InterstitialManagerListener(this));
        interstitialAd.loadAd();


    }

    // Retries with exponential backoff, capped at 2^9 seconds
    final void scheduleRetry() {
        // Delays run 1000 ms at count 0, 2000 at 1, up to 512000 at 9. The count grows past 9
        // after a post, and the next call clamps it back, so the delay stays at 512 seconds.
        if (retryCount > 9) {
            retryCount = 9;
        }
        // The cast happens before multiplying, and the largest result, 512000, fits easily in an
        // int.
        int delay = (int) Math.pow(2, retryCount) * 1000;
        AppContextHolder.getHandler().postDelayed(retryRunnable, delay);
        retryCount++;
    }


    public static InterstitialManager getInstance() {


        return INSTANCE;
    }

    public InterstitialManager setUnitIdAndLoad(String unitId) {

        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(unitId, this.unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        this.unitId = unitId;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Loads straight away against AppContextHolder's activity; loadInterstitial logs and skips
        // if that activity is null or finishing.
        loadInterstitial(AppContextHolder.getActivity());
        return this;
    }

    public boolean isReady(String adUnitId) {


        // Returns false until some load has built an Interstitial.
        if (interstitialAd == null) {
            return false;
        }
        if (interstitialAd.isReady()) {
            return true;
        }

        return false;
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public void recordShowTime() {
        // Wall-clock milliseconds since the epoch. show does not call this, so callers record the
        // time themselves.
        lastShownTime = new Date().getTime();
    }

    public void show(Activity activity, String adUnitId) {
        if (isReady(adUnitId)) {
            // Recorded only when the ad is ready, just before showPlacement is called.
            lastShownUnitId = adUnitId;
            interstitialAd.showPlacement(activity, adUnitId);
        }


    }

    /**
     * Loads using whatever unit id is already set, as setUnitId does not load by itself.
     */
    public InterstitialManager init(Activity activity) {
        loadInterstitial(activity);
        return this;
    }

    public InterstitialManager setUnitId(String unitId) {


        this.unitId = unitId;
        return this;
    }


    public InterstitialManager setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
        return this;
    }
}

/*
 * Keeps one rewarded ad behind a singleton, loading it for a set unit id and showing it at a named
 * placement. init and loadWithUnitId start a load: the ad comes from RewardedAd.getInstance and is
 * given a listener that wraps this manager. scheduleRetry posts a reload task with growing delays,
 * and resetRetryCount starts them over. hasRewardedVideo can also start a new load itself when the
 * ad is not ready and lastLoadTime is old enough.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import ads.max.RewardedAd;
import strings.StringDecoder;
import R.AppContextHolder;

/**
 * RewardedAdManager - Rewarded Ad 管理器
 */
public class RewardedAdManager {

    /**
     * Static fields are set in declaration order, so TAG is assigned before the constructor for
     * INSTANCE runs.
     */
    private static final String TAG = StringDecoder.decode(new byte[] {}, "");
    private static final RewardedAdManager INSTANCE = new RewardedAdManager();

    private String unitId = "";
    private int retryCount = 0;
    RewardedAd rewardedAd;
    /**
     * Milliseconds, compared with System.currentTimeMillis; while it is 0, hasRewardedVideo makes
     * no stale-load check.
     */
    long lastLoadTime = 0;
    AdEventListener adListener = null;
    public static String placement = "";

    private RewardedAdManager() {
    }

    final void resetRetryCount() {
        retryCount = 0;
    }

    private void loadRewardedAd(Activity activity) {
        // Any exception from the ad library is caught and printed, so a failed load never reaches
        // the caller.
        try {
            if (TextUtils.isEmpty(unitId)) {
                Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
                return;
            }
            if (TextUtils.equals(unitId, StringDecoder.decode(new byte[] {}, ""))) {
                Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
                return;
            }
            if (activity == null || activity.isFinishing()) {
                Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
                return;
            }
            this.rewardedAd = RewardedAd.getInstance(this.unitId, activity);
            this.rewardedAd.setListener(new RewardedAdManagerListener(this));
            this.rewardedAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void scheduleRetry() {
        // Example delays: retryCount 0 waits 1000 ms, 3 waits 8000 ms, and from 9 on every retry
        // waits 512000 ms.
        if (retryCount > 9) {
            retryCount = 9;
        }
        int delayMs = (int) Math.pow(2.0, retryCount) * 1000;
        AppContextHolder.getHandler().postDelayed(retryRunnable, delayMs);
        retryCount++;
    }

    /**
     * Instance field initializers run during construction, so this exists before any scheduleRetry
     * call even though it is declared below it.
     */
    private final Runnable retryRunnable = new RewardedReloadTask(this);

    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    public RewardedAdManager loadWithUnitId(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
            return this;
        }
        if (TextUtils.equals(unitId, this.unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
            return this;
        }
        this.unitId = unitId;
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // Starts a load at once on the current app activity; a null or finishing activity only
        // logs.
        loadRewardedAd(AppContextHolder.getActivity());
        return this;
    }

    public void showRewardedAd(Activity activity, String str) {
        // Nothing happens unless hasRewardedVideo reports ready, and that check may start a reload
        // as a side effect.
        if (hasRewardedVideo(str)) {
            placement = str;
            this.rewardedAd.showPlacement(activity, str);
        }
    }

    public boolean hasRewardedVideo(String str) {
        if (this.rewardedAd == null) {
            return false;
        }

        if (this.rewardedAd.isReady()) {
            return true;
        }

        // Example: the ad is not ready, lastLoadTime is 10000 and now is 60000; since 50000 >
        // 45000, lastLoadTime becomes 0 and loadAd runs again. Because it is zeroed, later calls
        // skip this until lastLoadTime is set positive again, and this call still returns false.
        if (lastLoadTime > 0) {
            long now = System.currentTimeMillis();
            if (now - lastLoadTime > 45000) {
                lastLoadTime = 0L;
                this.rewardedAd.loadAd();
            }
        }

        return false;
    }

    public RewardedAdManager init(Activity activity) {
        loadRewardedAd(activity);
        return this;
    }

    public RewardedAdManager setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public RewardedAdManager setAdListener(AdEventListener listener) {
        this.adListener = listener;
        return this;
    }
}

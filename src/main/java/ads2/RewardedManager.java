/*
 * Keeps one rewarded-ad controller for the whole app, reached through getInstance. withUnitId or
 * init runs loadAd, which builds a RewardedAd for the stored unit id, attaches a
 * RewardedManagerListener and loads. That listener writes displayTime, resets retryAttempt and
 * calls scheduleRetry, which posts retryRunnable on AppContextHolder's handler after a growing
 * delay. showAd shows only when hasRewardedVideo is true, and stores the tag in the static
 * placement that every callback reports.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import R.AppContextHolder;
import ads.max.RewardedAd;
import strings.StringDecoder;

public class RewardedManager {

    private static String TAG = "";
    private static final RewardedManager INSTANCE;

    /**
     * Static and shared: showAd writes it, and every listener callback passes it on to adListener.
     */
    public static String placement;
    long displayTime;
    AdEventListener adListener;
    RewardedAd rewardedAd;

    private String unitId;
    private int retryAttempt;
    private final Runnable retryRunnable;

    private RewardedManager() {
        displayTime = 0L;
        adListener = null;
        unitId = "";
        retryAttempt = 0;
        retryRunnable = new RewardedHostReloadTask(this);
    }

    static  {
        TAG = StringDecoder.decode(new byte[]{}, "");
        INSTANCE = new RewardedManager();
        placement = "";
    }

    final void resetRetryAttempt() {
        this.retryAttempt = 0;
    }

    private void loadAd(Activity activity) {
        try {
            // Both guards stop the load: an empty id, or one equal to the value
            // StringDecoder.decode returns on the next check.
            if (TextUtils.isEmpty(unitId)) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }else if (TextUtils.equals(unitId, StringDecoder.decode(new byte[]{}, ""))) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            if (activity == null || activity.isFinishing()) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            // Each successful call replaces rewardedAd and attaches a fresh listener bound to this
            // manager.
            this.rewardedAd = RewardedAd.getInstance(unitId, activity);
            this.rewardedAd.setListener(new RewardedManagerListener(this));
            this.rewardedAd.loadAd();
        } catch (Exception ae) {
            // The exception is printed and swallowed, and no retry is scheduled from this path.
            ae.printStackTrace();
        }
    }

    // Exponential backoff: 1 s, 2 s, 4 s ... capped at 2^9 s.
    final void scheduleRetry() {
        // The order is clamp, then post, then count. With retryAttempt 3 the delay is 2^3 * 1000 =
        // 8000 ms and the next call starts from 4. Once the count passes 9, every later call
        // clamps back to 9 and waits 512000 ms.
        this.retryAttempt = Math.min(this.retryAttempt, 9);
        AppContextHolder.getHandler().postDelayed(this.retryRunnable, (int) Math.pow(2.0, this.retryAttempt) * 1000);
        this.retryAttempt++;
    }

    public static RewardedManager getInstance() {
        return INSTANCE;
    }

    public RewardedManager withUnitId(String unitId) {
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
        // Only a new, non-empty id triggers a load, and it uses whatever activity AppContextHolder
        // holds.
        loadAd(AppContextHolder.getActivity());
        return this;
    }

    public void showAd(Activity activity, String tag) {
        if (this.hasRewardedVideo(tag)) {
            placement = tag;
            this.rewardedAd.showPlacement(activity, tag);
        }
    }

    public boolean hasRewardedVideo(String tag) {
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd == null) {
            return false;
        }
        if (rewardedAd.isReady()) {
            return true;
        }
        // Reload if an ad was displayed more than 45 s ago and never became ready again.
        if (displayTime > 0L && System.currentTimeMillis() - displayTime > 45000L) {
            // Example: displayTime 10000 and now 56000 give 46000 > 45000, so displayTime is
            // cleared and a load starts, yet the call still returns false. Clearing it keeps the
            // next call from starting another load.
            displayTime = 0L;
            rewardedAd.loadAd();
        } return false;
    }

    public RewardedManager init(Activity activity) {
        loadAd(activity);
        return this;
    }

    public RewardedManager setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public RewardedManager setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
        return this;
    }

}

/*
 * Initializes the ad SDK and loads a single rewarded video ad for a fixed unit id, guarding each
 * load with flags and an 8-second timeout. initialize reads the debuggable flag and stores the
 * unit id. It then either starts SDK initialization, whose SdkReadyListener later sets sdkReady,
 * or, if the SDK is already up, sets sdkReady and loads at once. loadAd runs only when the SDK is
 * ready, a unit id is set, no load is pending, a network is connected and showing is false. It
 * creates the ad on first use, starts loading and posts a delayed runnable. cancelLoadTimeout
 * clears loading and removes that post.
 */
package ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.fenreria.sdk.core.FenreRiaSdk;
import com.fenreria.sdk.core.SdkConfiguration;
import com.fenreria.sdk.rewardedvideo.RewardedVideoAd;

import app.core.AppState;
import app.device.Tracker;
import strings.StringDecoder;

public class RewardedAdManager {
    static String TAG = StringDecoder.decode(new byte[]{}, "");

    private RewardedVideoAd rewardedVideoAd;
    /**
     * Set by SdkReadyListener, or by initialize when the SDK is already initialized; every loadAd
     * call returns early until it is true.
     */
    boolean sdkReady = false;
    private boolean debugLogging = false;
    private String adUnitId = null;
    /**
     * loadAd sets this only while it creates the ad and clears it again before loading.
     */
    boolean showing = false;
    /**
     * True from the start of a load until cancelLoadTimeout clears it; while it is true, loadAd
     * will not start a second load.
     */
    boolean loading = false;
    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once, so removeCallbacks in cancelLoadTimeout matches the same instance that loadAd
     * posted.
     */
    private Runnable runnable = new ResetLoadingFlagRunnable(this);
    RewardedAdCallback listener;

    public RewardedAdManager(String appKey, String appSecret, String unitId) { this.initialize(appKey, appSecret, unitId); }
    private void setAdUnitId(String unitId) { this.adUnitId = unitId; }

    // 2 is ApplicationInfo.FLAG_DEBUGGABLE
    private boolean isDebuggable(Context context) { return (context.getApplicationInfo().flags & 2) != 0; }

    /**
     * Returns true as soon as a network other than a VPN reports CONNECTED on API 21 and up, or as
     * soon as any network info reports connected on older releases. A missing connectivity
     * service, no active network, an unavailable active network or any exception gives false.
     */
    @TargetApi(21)
    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
            if (connectivityManager == null) { return false; } else {
                NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
                if (activeInfo == null) { return false; } else if (!activeInfo.isAvailable()) { return false; } else {
                    // The active network must be available before the list is scanned, so another
                    // connected network counts only when the active one also passes.
                    if (Build.VERSION.SDK_INT >= 21) {
                    Network[] networks = connectivityManager.getAllNetworks();
                    int networkCount = networks.length;

                        for(int i = 0; i < networkCount; ++i) {
                            Network network = networks[i];
                            NetworkInfo info = connectivityManager.getNetworkInfo(network);
                            // type 17 is ConnectivityManager.TYPE_VPN, which does not count as a connection
                            if (info != null && info.getType() != 17 && info.getState().equals(NetworkInfo.State.CONNECTED)) { return true; }
                        }
                    } else {
                        NetworkInfo[] infos = connectivityManager.getAllNetworkInfo();
                        if (infos == null) { return false; }

                        int infoCount = infos.length;

                        for(int i = 0; i < infoCount; ++i) {
                            if (infos[i].isConnected()) { return true; }
                        }
                    }

                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean isAdReady() { return this.rewardedVideoAd != null && this.rewardedVideoAd.isReady(); }
    /**
     * loading is cleared before the post is removed, so a new loadAd can start right after a load
     * result.
     */
    final void cancelLoadTimeout() {
        try {
            loading = false;
            mHandler.removeCallbacks(runnable);
        } catch (Exception e) { e.printStackTrace(); }
    }

    final void logDebug(String tag, String msg) { if (debugLogging) { Log.v(tag, msg); } }

    public void loadAd() {
        // The guards run in order: SDK ready, unit id present and not equal to the decoded
        // comparison string, no load pending, network connected, and not showing. The first one
        // that fails returns without any callback.
        if (!this.sdkReady) { return; } else if (TextUtils.isEmpty(this.adUnitId) || TextUtils.equals(this.adUnitId, StringDecoder.decode(new byte[]{}, ""))) {
            return;
        } else if (this.loading) { return; } else if (!isNetworkAvailable(AppState.getContext())) { return; } else if (this.showing) { return; } else {

            this.showing = true;
            if (this.rewardedVideoAd == null) {
                // The instance and its listener are created once and reused for every later load;
                // RewardedAdCallbackAdapter receives this manager.
                this.rewardedVideoAd = RewardedVideoAd.getInstance(this.adUnitId);
                this.rewardedVideoAd.setRewardedVideoListener(new RewardedAdCallbackAdapter(this));
            }

            this.showing = false;
            this.loading = true;
            this.rewardedVideoAd.loadAd();
            // load timeout
            this.mHandler.postDelayed(this.runnable, 8000L);
            logDebug(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Does nothing when no ad is ready; it neither loads nor reports a failure.
     */
    public void showAd() { if (this.isAdReady()) { this.rewardedVideoAd.show(); } }
    /**
     * Returns true when an ad could be shown now, without showing it. Otherwise it starts a load,
     * subject to loadAd's guards, and returns false.
     */
    public boolean showWhenReady() { if (this.isAdReady()) { return true; } else { this.loadAd(); return false; } }

    public void initialize(String appKey, String appSecret, String unitId) {
        // Debug logging is decided before the key check, so it is set even when the key is
        // rejected.
        this.debugLogging = this.isDebuggable(AppState.getContext());

        // An empty app key, or one equal to the decoded comparison string, skips setup and only
        // logs. sdkReady stays false, so loadAd never gets past its first guard.
        if (!TextUtils.isEmpty(appKey) && !TextUtils.equals(appKey, StringDecoder.decode(new byte[]{}, ""))) {
            this.setAdUnitId(unitId);

            if (!FenreRiaSdk.isInitialized()) {
                SdkConfiguration configuration = (new SdkConfiguration.Builder()).appKey(appKey).appSecret(appSecret).build();
                FenreRiaSdk.initialize(AppState.getContext(), configuration, new SdkReadyListener(this));
            } else {
                this.sdkReady = true;
                this.loadAd();
            }

        } else { Log.v(TAG, StringDecoder.decode(new byte[]{}, "")); }
    }

    public void setListener(RewardedAdCallback listener) { this.listener = listener; }
    /**
     * Forwards all ten arguments to Tracker.recordPurchaseDetailed unchanged and in the same
     * order.
     */
    final void reportEvent(String eventName, String category, String unitId, String label, String type, double amount, String currency, String detail, String action, String placementId) { Tracker.recordPurchaseDetailed(eventName, category, unitId, label, type, amount, currency, detail, action, placementId); }
}

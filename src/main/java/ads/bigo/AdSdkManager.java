/*
 * Handles only rewarded-video ads and reads its context from AppState instead of storing one. The
 * constructor runs init at once. If the Bigo SDK is already initialized, the object marks itself
 * ready immediately; otherwise it starts initialization with RewardSdkInitListener. Loading uses
 * the same loading flag, 8000 ms timeout and poll-then-load readiness check as AdManager, with
 * RewardVideoLoadListener handling results.
 */
package ads.bigo;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.core.AppState;
import strings.StringDecoder;
import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;
import app.device.Tracker;

public class AdSdkManager {

    /**
     * Load results reach the caller only if this is set; because the constructor already ran init,
     * set it right after construction.
     */
    RewardAdCallback adListener;
    private static AdManager instance = null;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** 激励相关 */
    RewardVideoAd rewardAd;
    /**
     * Blocks a second loadRewardAd while a request is outstanding; cancelRewardTimeout clears it.
     */
    boolean rewardLoading = false;
    /**
     * Set directly by init when the SDK was already initialized; otherwise it stays false until
     * other package code sets it.
     */
    boolean sdkInitialized = false;
    private boolean debugMode = false;
    boolean rewardBlocked = false;
    String rewardSlotId = null;
    /**
     * Posted 8000 ms after each load and removed by cancelRewardTimeout.
     */
    private Runnable rewardTimeoutTask = new ResetRewardLoadingTask(this);

    static String TAG = StringDecoder.decode(new byte[]{}, "");

    public AdSdkManager(String appId, String rewardId) {
        // Initialization happens inside construction, so an invalid appId leaves a usable object
        // that simply never loads.
        init(appId, rewardId);
    }

    private void setRewardSlotId(String slot) {
        this.rewardSlotId = slot;
    }

    private boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @TargetApi(21)
    private static boolean isNetworkAvailable(Context context) {
        // Same check as AdManager: an available active network plus at least one connected non-VPN
        // network on API 21 and above, or any connected network below that. Any exception yields
        // false.
        boolean result = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
            if (manager == null) {
                return false;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null) {
                return false;
            }
            result = info.isAvailable();
            if (!result) {
                return false;
            } else {
                if (Build.VERSION.SDK_INT >= 21) {
                    Network[] networks = manager.getAllNetworks();
                    for (Network n : networks) {
                        NetworkInfo networkInfo = manager.getNetworkInfo(n);
                        // 17 为 VPN 类型，忽略 VPN 网络
                        if (null != networkInfo && networkInfo.getType() != 17) {
                            State state = networkInfo.getState();
                            if (state.equals(State.CONNECTED)) {
                                return true;
                            }
                        }
                    }
                } else {
                    NetworkInfo[] ns = manager.getAllNetworkInfo();
                    if (ns == null)
                        return false;
                    for (NetworkInfo n : ns) {
                        if (n.isConnected()) {
                            return true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // 重置加载标记（激励）
    final void cancelRewardTimeout() {
        // Clears the in-flight flag and drops the pending timeout so it cannot fire after a result
        // has arrived.
        try {
            rewardLoading = false;
            mHandler.removeCallbacks(rewardTimeoutTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void logDebug(String tag, String msg) {
        // Logs only when init found the app debuggable.
        if (!debugMode) return;
        Log.v(tag, msg);
    }

    public void loadRewardAd() {
        // Same guard order as AdManager.loadRewardAd, except the network check uses
        // AppState.getContext().
        if (!sdkInitialized) return;
        if (TextUtils.isEmpty(rewardSlotId)) return;
        if (TextUtils.equals(rewardSlotId, StringDecoder.decode(new byte[]{}, ""))) return;
        if (rewardLoading) return;
        if (!isNetworkAvailable(AppState.getContext())) return;
        if (rewardBlocked) return;

        // The flag is set before the request so overlapping calls return early.
        rewardLoading = true;
        RewardVideoAdRequest rewardRequest = new RewardVideoAdRequest.Builder()
                .withSlotId(rewardSlotId)
                .build();

        RewardVideoAdLoader rewardLoader = new RewardVideoAdLoader.Builder()
                .withAdLoadListener(new RewardVideoLoadListener(this))
                .build();

        rewardLoader.loadAd(rewardRequest);

        // The timeout is armed after loadAd and cancelled once a result arrives.
        mHandler.postDelayed(rewardTimeoutTask, 8000);
    }


    /** 显示激励广告 */
    public void showRewardAd() {
        // Does nothing until a load has stored rewardAd.
        if (null != rewardAd) {
            rewardAd.show();
        }
    }

    /** 激励广告是否可用 */
    public boolean isRewardReady() {
        // Starts a load when no ad is held, so the first call usually returns false.
        if (null != rewardAd)
            return true;
        loadRewardAd();
        return false;
    }

    public void init(String appId, String adID) {
        // A null, empty or matching appId only logs, leaving the slot id null and sdkInitialized
        // false.
        if (TextUtils.isEmpty(appId) || TextUtils.equals(appId, StringDecoder.decode(new byte[]{}, ""))) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else {
            debugMode = isDebuggable(AppState.getContext());
            setRewardSlotId(adID);
            // Skipping a second initialize lets several instances share one SDK; an
            // already-initialized SDK makes this object ready at once.
            if (!BigoAdSdk.isInitialized()) {
                AdConfig config = new AdConfig.Builder()
                        .setAppId(appId)
                        .setDebug(isDebuggable(AppState.getContext()))
                        .build();

                BigoAdSdk.initialize(AppState.getContext(), config, new RewardSdkInitListener(this));
            } else {
                sdkInitialized = true;
            }

        }
    }

    public void setAdListener(RewardAdCallback adListener) {
        this.adListener = adListener;
    }

    final void reportEvent(String first, String second, String third, String fourth, String fifth, double amount, String sixth, String seventh, String eighth, String ninth) {
        // Forwards all arguments unchanged to Tracker.
        Tracker.recordPurchaseDetailed(first, second, third, fourth, fifth, amount, sixth, seventh, eighth, ninth);
    }

}

/*
 * Manages one rewarded-video ad and one interstitial ad through the Bigo ads SDK, using a single
 * lazily created shared instance. init stores the application context and slot ids and starts SDK
 * initialization. After that, isRewardReady and isInterstitialReady start a load whenever no ad is
 * held. Each load sets a loading flag and posts a timeout task on the main-thread handler; the
 * load listeners store the ad and clear that state through cancelRewardTimeout or
 * cancelInterstitialTimeout. Fields are package-visible so those listeners can read and write them
 * directly.
 */
package ads.bigo;

import android.annotation.TargetApi;
import android.app.Application;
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

import strings.StringDecoder;
import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;
import app.device.Tracker;

public class AdManager {

    /**
     * RewardLoadListener forwards errors and loaded ads here only when this is non-null, so
     * leaving it unset just drops those notifications.
     */
    RewardAdCallback adListener;
    /**
     * Set only through setInterstitialListener; it uses the same RewardAdCallback type as
     * adListener.
     */
    RewardAdCallback interstitialListener;
    private static AdManager instance = null;
    private Context mContext;
    /**
     * Bound to the main looper, so the timeout tasks run on the main thread whatever thread starts
     * a load. removeCallbacks only works on this same handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** 激励相关 */
    RewardVideoAd rewardAd;
    /**
     * While true, loadRewardAd returns early, so repeated readiness checks never send a second
     * request while one is in flight.
     */
    boolean rewardLoading = false;
    /**
     * Both load methods check this first, and nothing in this class sets it to true, so loads do
     * nothing until other package code sets it.
     */
    boolean sdkInitialized = false;
    private boolean debugMode = false;
    /**
     * When true, loadRewardAd refuses to start a request; this class never changes it.
     */
    boolean rewardBlocked = false;
    String rewardSlotId = null;
    /**
     * Posted 8000 ms after each reward load starts, and removed again by cancelRewardTimeout.
     */
    private Runnable rewardTimeoutTask = new ResetInterstitialLoadingTask(this);

    /** 插屏相关 */
    InterstitialAd mInterstitialAd;
    boolean interstitialLoading = false;
    boolean interstitialBlocked = false;
    String interstitialSlotId = null;
    private Runnable interstitialTimeoutTask = new ResetInterstitialFlagTask(this);

    /**
     * Shared tag for Log.v here and in RewardLoadListener.
     */
    static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Private, so getInstance is the only way to obtain a manager.
     */
    private AdManager() {}

    private void setRewardSlotId(String slot) {
        this.rewardSlotId = slot;
    }

    // 重置加载标记（激励）
    final void cancelRewardTimeout() {
        // Clearing the flag lets the next loadRewardAd proceed. Removing the pending task stops it
        // from firing after a listener has already handled the result. RewardLoadListener calls
        // this on both error and success.
        try {
            rewardLoading = false;
            mHandler.removeCallbacks(rewardTimeoutTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 重置加载标记（插屏）
    final void cancelInterstitialTimeout() {
        // Same reset as the reward case, but for the interstitial flag and timeout task.
        try {
            interstitialLoading = false;
            mHandler.removeCallbacks(interstitialTimeoutTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void logDebug(String tag, String msg) {
        // debugMode is false until init succeeds, so nothing is logged before then or in
        // non-debuggable builds.
        if (!debugMode) return;
        Log.v(tag, msg);
    }

    final void loadRewardAd() {
        // Guards run in order and return silently at the first one that fails: SDK ready, slot id
        // non-empty and not equal to the decoded value, no load in flight, network up, not
        // blocked.
        if (!sdkInitialized) return;
        if (TextUtils.isEmpty(rewardSlotId)) return;
        if (TextUtils.equals(rewardSlotId, StringDecoder.decode(new byte[]{}, ""))) return;
        if (rewardLoading) return;
        if (!isNetworkAvailable(mContext)) return;
        if (rewardBlocked) return;

        // The flag is set before the request is sent, so a call arriving during the load stops at
        // the rewardLoading guard.
        rewardLoading = true;
        RewardVideoAdRequest rewardRequest = new RewardVideoAdRequest.Builder()
                .withSlotId(rewardSlotId)
                .build();

        RewardVideoAdLoader rewardLoader = new RewardVideoAdLoader.Builder()
                .withAdLoadListener(new RewardLoadListener(this))
                .build();

        rewardLoader.loadAd(rewardRequest);

        // Arms the 8000 ms timeout after the request is issued; a load result cancels it through
        // cancelRewardTimeout.
        mHandler.postDelayed(rewardTimeoutTask, 8000);
    }

    /**
     * Mirrors loadRewardAd, with its own flag, slot id, block flag and timeout task, so the two ad
     * types load independently.
     */
    final void loadInterstitialAd() {
        if (!sdkInitialized) return;
        if (TextUtils.isEmpty(interstitialSlotId)) return;
        if (TextUtils.equals(interstitialSlotId, StringDecoder.decode(new byte[]{}, ""))) return;
        if (interstitialLoading) return;
        if (!isNetworkAvailable(mContext)) return;
        if (interstitialBlocked) return;

        interstitialLoading = true;
        InterstitialAdRequest interstitialRequest = new InterstitialAdRequest.Builder()
                .withSlotId(interstitialSlotId)
                .build();

        InterstitialAdLoader interstitialLoader = new InterstitialAdLoader.Builder()
                .withAdLoadListener(new InterstitialAdLoadListener(this))
                .build();

        interstitialLoader.loadAd(interstitialRequest);

        mHandler.postDelayed(interstitialTimeoutTask, 8000);
    }

    private void setInterstitialSlotId(String slotId) {
        this.interstitialSlotId = slotId;
    }

    private boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit; for example, flags 0x3 masked with that bit (0x2) gives
        // 2, which is non-zero, so the result is true.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static AdManager getInstance() {
        // The first call creates the instance and every later call returns the same one; nothing
        // is set up until init is called.
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    @TargetApi(21)
    private static boolean isNetworkAvailable(Context context) {
        // Returns false unless the active network reports available and some connected network is
        // found. A null context throws inside the try and also yields false.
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
                    // On API 21 and above, returns true on the first non-VPN network whose state
                    // is CONNECTED. For example, an active network backed only by a VPN entry
                    // gives false.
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
                    // Below API 21, any entry reporting isConnected is enough.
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
            // Any exception falls through to the final false, so a failed check only skips the
            // load.
            e.printStackTrace();
        }

        return false;
    }

    /** 显示激励广告 */
    public void showRewardAd() {
        // Does nothing when no ad has loaded, and this method does not clear rewardAd after
        // showing it.
        if (null != rewardAd) {
            rewardAd.show();
        }
    }

    /** 激励广告是否可用 */
    public boolean isRewardReady() {
        // Not a pure query: when no ad is held, it also tries to start a load and returns false on
        // that same call. Callers can poll it until it turns true.
        if (null != rewardAd)
            return true;
        loadRewardAd();
        return false;
    }

    /** 插屏广告是否可用 */
    public boolean isInterstitialReady() {
        // Same poll-and-load behaviour as isRewardReady, but for the interstitial ad.
        if (null != mInterstitialAd)
            return true;
        loadInterstitialAd();
        return false;
    }

    /** 显示插屏广告  */
    public void showInterstitialAd() {
        if (null != mInterstitialAd)
            mInterstitialAd.show();
    }

    // 初始化激励和插屏广告
    public void init(Application context, String appId, String adRewardID, String adInterstitialID) {
        // The context is stored before the appId check, so even a rejected init leaves mContext
        // set.
        mContext = context;
        // A null, empty or matching appId only logs; in that case the slot ids stay null and the
        // SDK is not initialized, so later loads return at their guards.
        if (TextUtils.isEmpty(appId) || TextUtils.equals(appId, StringDecoder.decode(new byte[]{}, ""))) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else {
            debugMode = isDebuggable(mContext);
            setRewardSlotId(adRewardID);
            setInterstitialSlotId(adInterstitialID);

            AdConfig config = new AdConfig.Builder()
                    .setAppId(appId)
                    .setDebug(isDebuggable(mContext))
                    .build();

            // The SDK reports completion to InterstitialSdkInitListener, which receives this
            // manager.
            BigoAdSdk.initialize(mContext, config, new InterstitialSdkInitListener(this));
        }
    }

    public void setAdListener(RewardAdCallback adListener) {
        this.adListener = adListener;
    }

    public void setInterstitialListener(RewardAdCallback interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    final void reportEvent(String first, String second, String third, String fourth, String fifth, double amount, String sixth, String seventh, String eighth, String ninth) {
        // Passes all ten arguments unchanged to Tracker; amount is the only numeric value.
        Tracker.recordPurchaseDetailed(first, second, third, fourth, fifth, amount, sixth, seventh, eighth, ninth);
    }

}

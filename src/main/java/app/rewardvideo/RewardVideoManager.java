/*
 * Singleton that initializes the ad SDK, keeps one reward video loaded and shows it on request.
 * initialize stores the context and unit id and starts SDK init. SdkInitListener then sets
 * sdkReady and posts the first loadAd on the main looper. loadAd is guarded by the sdkReady,
 * loading and adShowing flags, which RewardLoadListener and RewardEventListener update as load
 * results and playback events arrive. A ResetLoadingTask posted 8000 ms after each request clears
 * loading unless a load result cancels it first.
 */
package app.rewardvideo;

import app.device.Tracker;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alrebex.RXSDK;
import com.alrebex.out.reward.RXRewardVideoAd;

import strings.StringDecoder;

/**
 * 激励视频广告管理类
 */
public class RewardVideoManager {
    private static String TAG = "";
    private static RewardVideoManager instance = null;
    private Context mContext;
    private boolean debugEnabled =false;
    private String adUnitId = null;

    RXRewardVideoAd rewardVideoAd;
    boolean sdkReady=false;
    boolean adShowing=false;
    boolean loading=false;
    RewardVideoCallback callback;
    /**
     * Main-looper handler used for the load timeout, and by SdkInitListener to post the first
     * load.
     */
    final Handler mHandler = new Handler( Looper.getMainLooper()) ;
    /**
     * A single shared timeout runnable, so removeCallbacks in resetLoading can cancel the pending
     * timeout by identity.
     */
    private Runnable  runnable=new ResetLoadingTask(this);

    static{
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    private RewardVideoManager() {
    }
    private void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * 加载激励视频
     */
    final void loadAd(){
        // No request is made before SDK init succeeds; the first load comes from SdkInitListener.
        if(!sdkReady){
            return;
        }
        if (TextUtils.isEmpty(adUnitId) ||
                TextUtils.equals(adUnitId, StringDecoder.decode(new byte[]{}, ""))) {
            return;
        }
        // Only one request runs at a time. loading stays true until a load result, the show event,
        // a close or the 8000 ms timeout clears it.
        if(loading){
            return;
        }
        if(!isNetworkAvailable(mContext)){
            return;
        }
        if(adShowing){
            return;
        }
        loading=true;
        // Each request gets a new RewardLoadListener. The timeout posted next keeps loading from
        // staying true if the SDK never answers.
        RXSDK.INSTANCE.createRXSdkAd().loadRewardVideo( adUnitId , new RewardLoadListener(this));
        // 超时后重置加载状态
        mHandler.postDelayed(runnable,8000);
        logDebug(TAG,StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * 判断app是否为debug调试模式
     * @param ctx
     * @return boolean true为debug模式，false为非debug模式
     */
    private boolean isDebuggable(Context ctx)
    {
        return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
    /**
     * 获取当前类实例
     */
    public static RewardVideoManager getInstance() {
        // Created on the first call and returned on every later call; the private constructor
        // makes this the only way to get the manager.
        if (instance == null) {
            instance = new RewardVideoManager();
        }
        return instance;
    }


    /**
     * 判断是否有网络连接
     *
     * @param context context
     * @return 是否有网络连接 true-有网络，false-无网络
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
            if (cm == null) {
                return false;
            }
            // 获取当前的网络信息
            NetworkInfo currentInfo = cm.getActiveNetworkInfo();
            if (currentInfo == null) {
                return false;
            }

            // 判断当前网络是否可用
            if (!currentInfo.isAvailable()) {
                return false;
            }
            // Android 5.0及以上，使用新的函数获取网络状态
            if (Build.VERSION.SDK_INT >= 21) {
                Network[] networks = cm.getAllNetworks();
                for (Network nw : networks) {
                    NetworkInfo info = cm.getNetworkInfo(nw);
                    if (info != null) {
                        int type = info.getType();
                        // 跳过VPN连接
                        if (type == ConnectivityManager.TYPE_VPN) {
                            continue;
                        }
                        if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                }
            } else {
                // On older devices, any connected entry from getAllNetworkInfo counts.
                NetworkInfo[] infos = cm.getAllNetworkInfo();
                if (infos == null) {
                    return false;
                }
                for (NetworkInfo info : infos) {
                    if (info.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception, or no connected network, reports no network, so loadAd skips the request.
        return false;
    }

    private boolean isAdReady() {
        return rewardVideoAd != null && rewardVideoAd.isReady();
    }

    final void resetLoading(){
        try{
            loading=false;
            // Cancels the pending timeout, so an old ResetLoadingTask cannot clear loading during
            // a later request.
            mHandler.removeCallbacks(runnable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    final void logDebug(String tag , String msg){
        if(debugEnabled){
            Log.v(tag, msg);
        }
    }
    /**
     * 展示激励视频
     */
    public void show() {
        if (isAdReady()) {
            // Does nothing when no ready ad is held; unlike tryShow, it does not start a load.
            rewardVideoAd.show();
        }
    }

    /**
     * 判断激励视频是否就绪，未就绪时重新加载
     */
    public boolean tryShow() {
        // Returns true only when an ad is ready. Otherwise it starts a load, subject to loadAd's
        // guards, and returns false so the caller can try again later.
        if (isAdReady()) {
            return true;
        }
        loadAd();
        return false;
    }
    /**
     * 初始化SDK并设置广告位
     * @param context context
     */
    public void initialize(final Application context, String appId, String adUnitId) {
        // The context and debug flag are set before the appId check, so debug logging is
        // configured even when init is skipped.
        mContext=context;
        debugEnabled=isDebuggable(mContext);
        // An empty or rejected appId returns without storing the unit id or starting init, so
        // sdkReady stays false and loadAd never loads.
        if(TextUtils.isEmpty(appId) || TextUtils.equals(appId,StringDecoder.decode(new byte[]{}, ""))){
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        setAdUnitId(adUnitId);
        // Init is asynchronous; loading begins only when SdkInitListener reports success.
        RXSDK.INSTANCE.init(appId, new SdkInitListener(this));
    }
    /**
     * 提供激励监听回调
     */
    public void setRewardListener(RewardVideoCallback callback) {
        this.callback = callback;
    }

    final void reportEvent(String adNetwork, String category, String adUnit, String placement, String action, double revenue, String reqId, String source, String splashPartner, String userId) {
        // Passes every field unchanged to Tracker.recordPurchaseDetailed.
        Tracker.recordPurchaseDetailed(adNetwork,category,adUnit,placement,action,revenue,reqId,source,splashPartner, userId);
    }
}

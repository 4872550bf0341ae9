/*
 * Distributes ad unit ids from a string map to the rewarded, interstitial, banner and app-open
 * managers, starts AppLovin with a user identifier, forwards lifecycle events, and reports SDK
 * versions through Tracker. initWithConfig and initFromConfig store the map in configMap, which
 * applyConfig later reads to push ids again; until one of them has run, applyConfig returns at
 * once. Both delegate to initSdk, which sets the application context before reportSdkVersions
 * needs it. initAppLovin sets the user identifier now or posts UserIdRetryTask on the main-looper
 * handler.
 */
package R;

import ads2.RewardedAdManager;
import ads2.BannerAdManager;
import ads2.BannerManager;
import ads2.AppOpenManager;
import ads2.InterstitialAdManager;
import ads2.InterstitialManager;
import ads2.RewardedManager;
import ads2.ValueCallback;

import app.device.Tracker;
import app.device.UserStore;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.internal.api.BuildConfigApi;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.maticoo.sdk.core.MaticooAds;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import ads.max.AdTracker;

import strings.StringDecoder;

import java.util.Map;

public class  AdMediator {
    private static String defaultProvider = "";

    /**
     * One shared instance, posted by initAppLovin and reposted by UserIdRetryTask itself every
     * 2000 ms while the user id is still empty.
     */
    static final Runnable RUNNABLE = new UserIdRetryTask();

    private static String TAG = "";

    /**
     * Stays null until setCallback is called; notifyCallback drops messages while it is null.
     */
    private static ValueCallback callback = null;

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
        defaultProvider = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Null until initWithConfig or initFromConfig runs; applyConfig relies on this to do nothing
     * before initialization.
     */
    private static Map<String, String> configMap = null;
    private static String currentProvider = StringDecoder.decode(new byte[]{}, "");

    /**
     * Incremented by UserIdRetryTask, which stops once it reaches 8, so at most seven attempts
     * read the user id; nothing shown resets it, so repeated initAppLovin calls share those
     * attempts.
     */
    static int initRetryCount = 0;

    public AdMediator() {

    }

    /**
     * Reads the first set of four ids; when isProd is true it swaps in the alternate set, or
     * returns without touching any manager if hasValidKeys finds none, so the managers keep the
     * ids they already hold.
     */
    public static void applyConfig(boolean isProd) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + isProd);
        if (configMap == null) {
            return;
        }
        String appId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String appOpenAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));

        if (isProd) {
            if (!hasValidKeys(configMap)) {
                return;
            }
            appId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
            interstitialAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
            bannerAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
            appOpenAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        }

        // Uses the reload variants of the setters, unlike initSdk, so ids change on managers that
        // are already running.
        RewardedManager.getInstance().withUnitId(appId);
        InterstitialManager.getInstance().setUnitIdAndLoad(interstitialAppId);
        BannerManager.getInstance().setUnitIdAndReload(bannerAppId);
        AppOpenManager.getInstance().setUnitIdAndReset(appOpenAppId);
    }

    public static void notifyCallback(String msg) {
        if (callback != null) {
            callback.onResult(msg);
        }
    }

    public static void setProvider(String provider) {
        currentProvider = provider;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + currentProvider);
    }

    /**
     * TextUtils.equals compares null-safely, so a null provider set through setProvider is handled
     * without an exception.
     */
    public static boolean isDefaultProvider() {
        return TextUtils.equals(currentProvider, defaultProvider);
    }

    public static void setCallback(ValueCallback callback) {
        AdMediator.callback = callback;
    }

    public static void applyConfigMap(Application app, Map<String, String> configMap, boolean isProd) {
        String appId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String appOpenAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String colonyAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String colonyZoneId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Unlike applyConfig, a true isProd with no valid alternate keys does not abort here; it keeps
     * the first set of ids and still initializes.
     */
    public static void initWithConfig(Application app, Map<String, String> configMap, boolean isProd) {
        AdMediator.configMap = configMap;
        String appId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String appOpenAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));

        String adManagerAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String adManagerInterstitialId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String adManagerBannerId = configMap.get(StringDecoder.decode(new byte[]{}, ""));

        // Switch to the alternate unit ids when requested and the config holds real values
        if (isProd && hasValidKeys(configMap)) {
            appId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
            interstitialAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
            bannerAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
            appOpenAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        }

        // The two trailing ids are passed as null, so the debug log in initSdk prints them as
        // "null".
        initSdk(app, appId, interstitialAppId, bannerAppId, appOpenAppId, null, null);
        setUnitIds(adManagerAppId, adManagerInterstitialId, adManagerBannerId);
    }

    /**
     * Feeds the separate RewardedAdManager, InterstitialAdManager and BannerAdManager singletons,
     * not the managers that initSdk configures.
     */
    public static void setUnitIds(String adManagerAppId, String adManagerInterstitialId,
                                  String adManagerBannerId) {
        RewardedAdManager.getInstance().setUnitId(adManagerAppId);
        InterstitialAdManager.getInstance().setUnitId(adManagerInterstitialId);
        BannerAdManager.getInstance().setUnitId(adManagerBannerId);
    }

    // True when any of the checked keys is set to something other than its default value
    private static boolean hasValidKeys(Map<String, String> configMap) {
        String appId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));

        // Checks three keys in order and returns true at the first one that is non-empty and
        // differs from its decoded comparison string; for example, with appId empty and
        // interstitialAppId set to another value, the second check returns true and bannerAppId is
        // not examined.
        boolean isTestAppId =
                !TextUtils.isEmpty(appId) && !TextUtils.equals(appId, StringDecoder.decode(new byte[]{}, ""));
        if (isTestAppId) return true;

        isTestAppId =
                !TextUtils.isEmpty(interstitialAppId) && !TextUtils.equals(interstitialAppId, StringDecoder.decode(new byte[]{}, ""));
        if (isTestAppId) return true;

        isTestAppId =
                !TextUtils.isEmpty(bannerAppId) && !TextUtils.equals(bannerAppId, StringDecoder.decode(new byte[]{}, ""));
        return isTestAppId;
    }

    /**
     * Opens AppLovin's mediation debugger over the given activity.
     */
    public static void showDebugger(Activity act) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(act);
        sdk.showMediationDebugger();
    }


    /**
     * Stores only the activity, not the application context, because the Activity overload of
     * AppContextHolder.init is chosen. Initialization completes asynchronously in SdkInitListener,
     * while the user identifier is set right after the call. An exception from any step skips the
     * steps after it and is not logged.
     */
    public static void initAppLovin(Activity activity) {
        AppContextHolder.init(activity);

        try {
            AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
            sdk.setMediationProvider(StringDecoder.decode(new byte[]{}, ""));
            AppLovinSdk.initializeSdk(activity, new SdkInitListener());

            String uid = UserStore.getUid();
            if (!TextUtils.isEmpty(uid)) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                sdk.setUserIdentifier(uid);
            } else {
                // UserStore has no id yet, so the lookup is retried later on the main thread
                // instead of blocking here.
                AppContextHolder.getHandler().postDelayed(RUNNABLE, 2000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Lifecycle callbacks go to the app-open manager so it can track the foreground activity.
     */
    public static void onActivityDestroyed(@NonNull Activity activity) {
        AppOpenManager.getInstance().onActivityDestroyed(activity);
    }

    public static void onActivityPaused(@NonNull Activity activity) {
    }

    public static void onActivityResumed(@NonNull Activity activity) {
        AppOpenManager.getInstance().onActivityResumed(activity);
    }
    public static void onActivityStarted(@NonNull Activity activity) {
        AppOpenManager.getInstance().onActivityStarted(activity);
    }
    /**
     * Maticoo receives pause and resume separately, so the host activity has to call these from
     * its own onPause and onResume.
     */
    public static void onPause(Activity activity) {
        MaticooAds.onPause(activity);
    }

    public static void onResume(Activity activity) {
        MaticooAds.onResume(activity);
    }

    public static void onStart() {
        AppOpenManager.getInstance().onStart();
    }

    /**
     * Wraps the name and version in a VersionParams map and sends it as extra data under one
     * decoded event name.
     */
    private static void reportVersion(String name, String version) {
        VersionParams params = new VersionParams(name, version);
        Tracker.sendWithExtra(StringDecoder.decode(new byte[]{}, ""), params);
    }

    /**
     * A single try block covers every call, so the first SDK that throws stops the remaining
     * reports; the stack trace is printed.
     */
    private static void reportSdkVersions() {

        try {
            reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            reportVersion(StringDecoder.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
            // Needs AppContextHolder.getContext(), which initSdk sets before calling this method.
            reportVersion(StringDecoder.decode(new byte[]{}, ""), BuildConfigApi.getVersionName(AppContextHolder.getContext()));
            reportVersion(StringDecoder.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
            reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            reportVersion(StringDecoder.decode(new byte[]{}, ""), IronSourceUtils.getSDKVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), UnityAds.getVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            reportVersion(StringDecoder.decode(new byte[]{}, ""), AdColony.getSDKVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), InneractiveAdManager.getVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), Tapjoy.getVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), Chartboost.getSDKVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), InMobiSdk.getVersion());
            reportVersion(StringDecoder.decode(new byte[]{}, ""), TTAdSdk.getAdManager().getSDKVersion());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as initWithConfig without the isProd branch, so the first set of ids is always
     * used.
     */
    public static void initFromConfig(Application app, Map<String, String> configMap) {
        AdMediator.configMap = configMap;
        String appId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String appOpenAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));

        String adManagerAppId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String adManagerInterstitialId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
        String adManagerBannerId = configMap.get(StringDecoder.decode(new byte[]{}, ""));

        initSdk(app, appId, interstitialAppId, bannerAppId, appOpenAppId, null, null);
        setUnitIds(adManagerAppId, adManagerInterstitialId, adManagerBannerId);
    }

    public static void trackEvent(String impressionData, String type, Object adUnit) {
        AdTracker.reportAdEventFromObject(impressionData, type, adUnit);
    }

    /**
     * Debuggability of the app decides whether the ids are logged in full and whether AppLovin
     * verbose logging is on.
     */
    public static void initSdk(Application app, String rwdAppId, String interstitialAppId,
                               String bannerAppId, String appOpenAppId,
                               String colonyAppId, String colonyZoneId) {

        boolean isVerbose = ads4.SdkUtils.isDebuggable(app);

        // Must happen before reportSdkVersions, which reads this context for one of the versions.
        AppContextHolder.init(app);

        Tracker.initFromConfig(app);

        RewardedManager.getInstance().setUnitId(rwdAppId);
        InterstitialManager.getInstance().setUnitId(interstitialAppId);
        BannerManager.getInstance().setUnitId(bannerAppId);
        // setApplication returns the manager, so the unit id is set on the same instance after it
        // has the application.
        AppOpenManager.getInstance().setApplication(app).setUnitId(appOpenAppId);

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (isVerbose) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + rwdAppId
                    + StringDecoder.decode(new byte[]{}, "") + interstitialAppId
                    + StringDecoder.decode(new byte[]{}, "") + bannerAppId
                    + StringDecoder.decode(new byte[]{}, "") + colonyAppId
                    + StringDecoder.decode(new byte[]{}, "") + colonyZoneId);
            AppLovinSdk.getInstance(app).getSettings().setVerboseLogging(true);
        } else {
            // Release builds log only a five-character prefix: a 10-character id logs characters 0
            // to 4, while a 6-character id logs nothing because the length must exceed 6.
            if (!TextUtils.isEmpty(rwdAppId) && rwdAppId.length() > 6) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + rwdAppId.substring(0, 5));
            }
        }

        reportSdkVersions();
    }

    /**
     * Returns a constant decoded on every call; it does not read currentProvider.
     */
    public static String getProviderKey() {
        return StringDecoder.decode(new byte[]{}, "");
    }
}

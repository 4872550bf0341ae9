/*
 * Manages a single app-open ad for the process, created in the static block and reached through
 * getInstance. Callers must set the Application and an ad unit id first. fetchAd then loads only
 * once the AppLovin SDK is initialized and no ad is ready yet. The activity lifecycle hooks record
 * a current activity, and isAdReady requires one. onStart leads to showAdIfReady, which either
 * shows the ready ad or falls back to fetchAd; AppOpenAdListener toggles isShowingAd and refetches
 * after each ad closes.
 */
package ads2;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

import strings.StringDecoder;

public class AppOpenManager {
    private Application application;
    private static AppOpenManager INSTANCE;

    private static String TAG = "";
    private MaxAppOpenAd appOpenAd;
    private String adUnitId = "";
    private Activity currentActivity = null;
    /**
     * Package-private and static so that AppOpenAdListener can set it on display and clear it on
     * hide.
     */
    static boolean isShowingAd = false;

    private AppOpenManager() {

    }

    final void fetchAd() {

        if (application == null) {
            return;
        }

        // Any of these guards makes fetchAd return silently, so nothing loads until the
        // application, a usable unit id and the SDK are all in place.
        if (TextUtils.isEmpty(adUnitId) || TextUtils.equals(adUnitId, StringDecoder.decode(new byte[]{}, ""))) {
            return;
        }
        if (isAdReady()) {
            return;
        }

        // We wait until the SDK initializes before we start loading ads
        if (!AppLovinSdk.getInstance(application).isInitialized()) {
            return;
        }
        // The MaxAppOpenAd and its listener are built once per unit id; setUnitIdAndReset nulls
        // the field so the next fetch builds one for the new id.
        if (appOpenAd == null) {
            appOpenAd = new MaxAppOpenAd(adUnitId, application);
            appOpenAd.setListener(new AppOpenAdListener(this));
        }

        appOpenAd.loadAd();
    }

    /**
     * 获取当前实例
     */
    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public AppOpenManager setUnitIdAndReset(String adUnitId) {

        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        this.adUnitId = adUnitId;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Dropping the old ad object forces fetchAd to build a MaxAppOpenAd bound to the new unit
        // id; no load starts here.
        appOpenAd = null;

        return this;
    }


    /**
     * Unlike setUnitIdAndReset, this keeps the existing appOpenAd, so an ad already built for the
     * previous id stays in use.
     */
    public AppOpenManager setUnitId(String adUnitId) {


        this.adUnitId = adUnitId;

        return this;
    }

    public boolean isAdReady() {
        // A loaded ad only counts as ready while an activity is recorded. onActivityDestroyed
        // clears it whichever activity is destroyed, so no show happens until another activity
        // starts or resumes.
        return appOpenAd != null && appOpenAd.isReady() && currentActivity != null;
    }

    public void showAdIfReady() {
        if (application == null || !AppLovinSdk.getInstance(application).isInitialized()) {
            return;
        }
        // If an ad is already on screen or not yet ready, the call turns into a load request;
        // fetchAd itself returns when the ad is already ready.
        if (isShowingAd || !isAdReady()) {
            fetchAd();
            return;
        }

        appOpenAd.showAd();
    }

    public AppOpenManager setApplication(Application application) {


        this.application = application;

        return this;
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        currentActivity = null;

    }

    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;

    }

    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;


    }

    public void onStart() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        showAdIfReady();
    }


    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
        INSTANCE = new AppOpenManager();

    }
}

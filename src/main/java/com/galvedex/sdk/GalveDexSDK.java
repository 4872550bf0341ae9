/*
 * All state is static and shared by the whole process: the listener from setListener, the flag
 * from setSDKInit, and the activity that showInteractiveAds remembers so the reward screen can
 * reach the screen that opened it through getStartActivity.
 */
package com.galvedex.sdk;

import android.app.Activity;
import android.content.Intent;

import com.galvedex.sdk.activity.GalveDexPreLoadWebViewActivity;

// The web-ads SDK: its listener, whether its scene page finished loading, and the reward screen it opens.
public final class GalveDexSDK {
    private static GalveDexSDKListener listener;
    private static Activity startActivity;
    private static boolean sdkInit;

    public interface GalveDexSDKListener {
        void onInitSuccess();

        void onInteractiveAdsDisplayed(String sessionKey);

        void onInteractiveAdsHidden(String sessionKey, int rewarded);
    }

    private GalveDexSDK() {
    }

    public static void setListener(GalveDexSDKListener sdkListener) {
        listener = sdkListener;
    }

    public static GalveDexSDKListener getListener() {
        return listener;
    }

    public static Activity getStartActivity() {
        return startActivity;
    }

    public static void setSDKInit(boolean init) {
        sdkInit = init;
    }

    public static boolean isSDKInit() {
        return sdkInit;
    }

    // Opens the reward screen over the given activity: mode 1 counts down, mode 2 counts the rewards left (times).
    public static void showInteractiveAds(Activity activity, String sessionKey, int mode, int times) {
        // Stored before the launch so the reward screen can already read it in its onCreate. Each
        // call replaces the previous activity.
        startActivity = activity;
        // The three values travel as intent extras under the keys mode, sk and times.
        activity.startActivity(new Intent(activity, GalveDexPreLoadWebViewActivity.class)
                .putExtra("mode", mode).putExtra("sk", sessionKey).putExtra("times", times));
    }
}

/*
 * Keeps process-wide app state in static fields: the Application context, the current activity, a
 * main-thread Handler, the session start time, new-day and first-run flags, and an optional
 * Facebook events logger. init must run before the other readers, because checkNewDay, isFirstRun
 * and initEventsLogger all use the context that init sets first. The day and first-run results are
 * saved through Preferences, so they carry across launches.
 */
package com.unity3d.sdk.core;

import app.core.Preferences;
import analytics2.AppPrefs;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;

import strings.StringDecoder;

public class AppRuntime {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application CONTEXT;

    private static boolean newDayLaunch = false;

    public static boolean enabledFlag;
    /**
     * Null means the flag has not been read yet. Once loaded, the first answer stays cached for
     * this process, even though the stored flag is then changed to false.
     */
    private static Boolean firstRun = null;

    @SuppressLint("StaticFieldLeak")
    private static Activity currentActivity;

    /**
     * Set when the class loads and reset by init, so getSessionDuration counts from init once it
     * has run; e.g. init at 1,000,000 ms and now 1,060,000 ms gives 60,000.
     */
    private static long startTime = System.currentTimeMillis();

    private static AppEventsLogger eventsLogger = null;

    public static boolean isNewDayLaunch() {
        return newDayLaunch;
    }

    public static AppEventsLogger getEventsLogger() {
        return eventsLogger;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static long getSessionDuration() {
        return System.currentTimeMillis() - getStartTime();
    }

    // Compares the day number of the stored launch time with today's and stores the new time on change.
    private static boolean checkNewDay() {
        long lastLaunch = Preferences.getLong(AppRuntime.getContext(), StringDecoder.decode(new byte[]{}, ""), 0);
        long current = System.currentTimeMillis();
        // 86400000 ms is one day, so each side becomes a UTC day number. With no stored value,
        // lastLaunch is 0 (day 0), so a first launch counts as a new day.
        boolean newDayLaunched = (int) (current / 86400000) != (int) (lastLaunch / 86400000);
        if (newDayLaunched) {
            Preferences.putLong(AppRuntime.getContext(), StringDecoder.decode(new byte[]{}, ""), current);
        }
        return newDayLaunched;
    }

    public static boolean isFirstRun() {
        if (AppRuntime.firstRun == null) {
            // A missing key reads as true and is stored as false right away, so later processes
            // read false.
            AppRuntime.firstRun = Preferences.getBoolean(AppRuntime.getContext(),StringDecoder.decode(new byte[]{}, ""), true);
            if (AppRuntime.firstRun)
                Preferences.putBoolean(AppRuntime.getContext(), StringDecoder.decode(new byte[]{}, ""), false);
        }
        return AppRuntime.firstRun;
    }
    public static long getStartTime() {
        return startTime;
    }

    private static void setEventsLogger(AppEventsLogger eventsLogger) {
        AppRuntime.eventsLogger = eventsLogger;
    }

    public static void init(Application application) {
        AppRuntime.setContext(application);
        AppRuntime.newDayLaunch = AppRuntime.checkNewDay();
        // Called for its side effect of loading and saving the first-run flag at startup.
        AppRuntime.isFirstRun();
        AppRuntime.startTime = System.currentTimeMillis();

        AppRuntime.initEventsLogger(application);
    }
    public static void setContext(Application application) {
        AppRuntime.CONTEXT = application;
    }
    private static void initEventsLogger(Context context){
        // The logger is created only when this meta-data value is non-empty and differs from one
        // specific string; otherwise getEventsLogger returns null.
        String metaValue = AppPrefs.getMetaData(context, StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + metaValue);
        if (!TextUtils.isEmpty(metaValue)
                && !TextUtils.equals(metaValue, StringDecoder.decode(new byte[]{}, ""))) {
            setEventsLogger(AppEventsLogger.newLogger(context));
        }
    }
    public static Application getContext() {
        return AppRuntime.CONTEXT;
    }

    public static Handler getHandler() {
        return AppRuntime.HANDLER;
    }

    public static void setCurrentActivity(Activity currentActivity) {
        AppRuntime.currentActivity = currentActivity;
    }
}

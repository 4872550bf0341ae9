/*
 * Finds the running Application and the foreground Activity through reflection on the framework's
 * ActivityThread, caching results in public static fields. getCurrentContext combines the two,
 * preferring an Activity and falling back to the Application when the Activity lookup fails or
 * finds none.
 */
package app.galvedex.web;

import errors.ActivityLookupException;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 通过反射获取当前 Activity / Application
 */
public final class ContextUtils {

    public static Application getCurrentApplication() {
        try {
            // Only a successful lookup is cached; after a failure the field stays null and the
            // next call tries again.
            if (currentApplication != null) {
                return currentApplication;
            }
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentApplicationMethod = activityThread.getMethod("currentApplication");
            return ContextUtils.currentApplication = (Application) currentApplicationMethod.invoke(null);
        } catch (Throwable e) {
            // Any reflection failure is logged and yields null rather than an exception.
            Log.e("ApplicationContextUtil", "getCurrentApplication error", e);
            return null;
        }
    }

    /**
     * 获取当前屏幕运行 页面
     */
    public static Activity getCurrentActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);
            // With no recorded activities there is nothing to return, and the cached field is left
            // as it was.
            if (activities == null || activities.size() <= 0) {
                return null;
            }
            //只有一个页面时直接返回
            if (activities.size() == 1) {
                // With a single record its activity is returned even if that record is paused.
                Field activityField = activities.values().toArray()[0].getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                currentActivity = (Activity) activityField.get(activities.values().toArray()[0]);
                return currentActivity;
            } else {
                //返回第一个未暂停的页面
                for (Object activityRecord : activities.values()) {
                    Class<?> activityRecordClass = activityRecord.getClass();
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    // The first record whose paused flag is false wins, in the map's iteration
                    // order.
                    if (!pausedField.getBoolean(activityRecord)) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        currentActivity = (Activity) activityField.get(activityRecord);
                        return currentActivity;
                    }
                }
            }
        } catch (Throwable tx) {
            // Unlike getCurrentApplication, failures here are logged and then rethrown as
            // ActivityLookupException.
            int errorCode = ActivityLookupException.errorCode;
            Log.e("GalveDexSDK", "getCurrentActivity error", tx);
            throw new ActivityLookupException();
        }
        // Reached when several records exist and all are paused; the activity from an earlier call
        // is returned, which may be null.
        return currentActivity;
    }

    /**
     * 获取当前context对象
     */
    public static Context getCurrentContext() {
        Activity currentActivity;
        try {
            // The lookup exception is caught here, so callers of this method see the Application
            // fallback instead of the exception.
            currentActivity = getCurrentActivity();
        } catch (ActivityLookupException e) {
            currentActivity = null;
        }
        if (currentActivity != null) {
            return currentActivity;
        }
        // Also used when the lookup returned null; the result is null when the Application lookup
        // fails too.
        return getCurrentApplication();
    }

    /**
     * Last activity found; returned again by getCurrentActivity when every record is paused.
     */
    public static Activity currentActivity;
    /**
     * Filled by the first successful lookup and returned directly afterwards.
     */
    public static Application currentApplication;
}

/*
 * Wraps one lazily opened SharedPreferences file, named from the package name plus a decoded
 * suffix, in typed static getters and setters. Each getter returns the caller's default when the
 * context is null or when the stored value has another type. Each setter does nothing on a null
 * context and writes with commit, which the lint suppression permits. dpToPx is a separate display
 * conversion that uses no preferences.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import strings.StringDecoder;

@SuppressLint("ApplySharedPref")
public class Preferences {

    private static String TAG = StringDecoder.decode(new byte[] {}, "");
    /**
     * Cached instance shared by every method; it is assigned once, on first use, inside
     * getSharedPreferences.
     */
    private static SharedPreferences prefs = null;


    public static float getFloat(Context context, String key, float defaultValue) {
        if (context == null)
            return defaultValue;
        try {
            return getSharedPreferences(context).getFloat(key, defaultValue);
        } catch (ClassCastException e) { // a key shared with a value of another type reads as unset
            return defaultValue;
        }
    }

    public static void putFloat(Context context, String key, float value) {
        if (context == null)
            return;
        // commit writes to disk before returning, so each put blocks the calling thread until the
        // write finishes.
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null)
            return defaultValue;
        try {
            return getSharedPreferences(context).getInt(key, defaultValue);
        } catch (ClassCastException e) { // a key shared with a value of another type reads as unset
            return defaultValue;
        }
    }

    public static void putInt(Context context, String key, int value) {
        if (context == null)
            return;
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }


    /**
     * Scales by display density and rounds, e.g. 10 dp at density 2.75 gives 27.5, which rounds to
     * 28. Unlike the other methods, this one does not accept a null context.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Synchronized so that threads racing on first use open and cache a single instance, and later
     * calls ignore their context argument. Mode 0 is MODE_PRIVATE.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(new byte[] {}, ""), 0);
        }
        return prefs;
    }

    /**
     * With a non-null context, a null defaultValue is unboxed for getBoolean and throws
     * NullPointerException, which the ClassCastException handler does not catch.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        if (context == null)
            return defaultValue;
        try {
            return getSharedPreferences(context).getBoolean(key, defaultValue);
        } catch (ClassCastException e) { // a key shared with a value of another type reads as unset
            return defaultValue;
        }
    }


    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null)
            return defaultValue;
        try {
            return getSharedPreferences(context).getLong(key, defaultValue);
        } catch (ClassCastException e) { // a key shared with a value of another type reads as unset
            return defaultValue;
        }
    }

    public static void putLong(Context context, String key, long value) {
        if (context == null)
            return;
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        if (context == null)
            return;
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null)
            return defaultValue;
        try {
            return getSharedPreferences(context).getString(key, defaultValue);
        } catch (ClassCastException e) { // a key shared with a value of another type reads as unset
            return defaultValue;
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null)
            return;
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

}

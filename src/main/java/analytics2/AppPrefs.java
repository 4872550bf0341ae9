/*
 * Static helpers over a single private SharedPreferences file and over the installed package's
 * data. Each typed getter returns its default when the Context is null, and each putter then does
 * nothing. Otherwise both go through getSharedPreferences, which opens the file once and caches it
 * for every later call, whatever Context is passed. Writes use commit, so they finish on the
 * calling thread before returning. getVersionCode and getMetaData read the package through
 * PackageManager instead of the preferences.
 */
package analytics2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import strings.StringDecoder;

@SuppressLint("ApplySharedPref")
public class AppPrefs {

    private static SharedPreferences prefs;

    /**
     * True only when the FLAG_DEBUGGABLE bit is set in this app's ApplicationInfo flags.
     */
    public static boolean isDebuggable(Context context) {
        int flags = context.getApplicationInfo().flags;
        return (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;

        PackageManager pm = context.getPackageManager();
        try {
            // If the package manager cannot find this app's own package, the exception is printed
            // rather than thrown, and null is returned.
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo;
    }

    /**
     * On API 28 and above this reads the long version code, and below that it reads the int field.
     * Both values pass through String and parseInt, so a long code above Integer.MAX_VALUE makes
     * parseInt throw. A null PackageInfo throws NullPointerException.
     */
    public static int getVersionCode(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
        } else {
            return Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
        }
    }

    public static float getFloat(Context ctx, String key, float defValue) {
        if (ctx == null) {
            return defValue;
        }

        SharedPreferences sp = getSharedPreferences(ctx);
        return sp.getFloat(key, defValue);
    }

    public static long getLong(Context ctx, String key, long defValue) {
        if (ctx == null) {
            return defValue;
        }

        SharedPreferences sp = getSharedPreferences(ctx);
        return sp.getLong(key, defValue);
    }

    public static int getInt(Context ctx, String key, int defValue) {
        if (ctx == null) {
            return defValue;
        }

        SharedPreferences sp = getSharedPreferences(ctx);
        try {
            return sp.getInt(key, defValue);
        } catch (ClassCastException e) { // a key shared with a value of another type reads as unset
            return defValue;
        }
    }

    public static void putString(Context ctx, String key, String value) {
        if (ctx == null) {
            return;
        }
        // commit writes synchronously, and its boolean result is not checked; the other putters
        // follow the same pattern.
        getSharedPreferences(ctx).edit().putString(key, value).commit();
    }

    /**
     * The method is synchronized so that concurrent first calls open a single instance. Only the
     * first caller's Context is used to build the file name, and the file opened then serves every
     * later call.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context ctx) {
        if (prefs == null) {
            String name = ctx.getPackageName() + StringDecoder.decode(new byte[]{}, "");
            prefs = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Reads one string from the application's manifest meta-data. Any exception, such as a missing
     * meta-data bundle, is printed and an empty string is returned. A bundle that lacks the name
     * returns null.
     */
    public static String getMetaData(Context ctx, String name) {
        try {
            PackageManager pm = ctx.getPackageManager();
            ApplicationInfo ai;
            ai = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            return bundle.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Boolean getBoolean(Context ctx, String key, Boolean defValue) {
        if (ctx == null) {
            return defValue;
        }

        SharedPreferences sp = getSharedPreferences(ctx);
        // The boxed default is unboxed for getBoolean, so a null defValue with a non-null Context
        // throws NullPointerException.
        return sp.getBoolean(key, defValue);
    }

    public static void putFloat(Context ctx, String key, float value) {
        if (ctx == null) {
            return;
        }
        getSharedPreferences(ctx).edit().putFloat(key, value).commit();
    }

    public static void putLong(Context ctx, String key, long value) {
        if (ctx == null) {
            return;
        }
        getSharedPreferences(ctx).edit().putLong(key, value).commit();
    }

    public static void putInt(Context ctx, String key, int value) {
        if (ctx == null) {
            return;
        }
        getSharedPreferences(ctx).edit().putInt(key, value).commit();
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        if (ctx == null) {
            return;
        }
        getSharedPreferences(ctx).edit().putBoolean(key, value).commit();
    }

    public static String getString(Context ctx, String key, String defValue) {
        if (ctx == null) {
            return defValue;
        }

        SharedPreferences sp = getSharedPreferences(ctx);
        return sp.getString(key, defValue);
    }

}

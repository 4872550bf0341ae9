/*
 * Answers device and store questions from Android system services and build values. Every method
 * is static and stateless. The three telephony getters share one service lookup, and each falls
 * back to an empty string when no telephony service exists.
 */
package app.device2;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

// Carrier, locale and system values for the login, and the store targets opened when no other is given.
public final class UrlProvider {
    private static final String STORE_PACKAGE = "com.android.vending";

    private UrlProvider() {
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getSimOperator(Context context) {
        TelephonyManager tm = telephony(context);
        // A null from getSystemService, when the telephony service is unavailable, yields ""
        // rather than an exception.
        return tm == null ? "" : tm.getSimOperator();
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = telephony(context);
        return tm == null ? "" : tm.getNetworkOperator();
    }

    public static String getCarrierName(Context context) {
        TelephonyManager tm = telephony(context);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static String getLocaleTag(Context context) {
        // Ignores the context; the tag comes from the JVM default locale, for example "en-US".
        return Locale.getDefault().toLanguageTag();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    // The store app, opened when a link names no app.
    public static String getDefaultPackage(Context context) {
        return STORE_PACKAGE;
    }

    // This app's store page, opened when a link names no URL.
    public static String getDefaultUrl(Context context) {
        return "market://details?id=" + context.getPackageName();
    }
}

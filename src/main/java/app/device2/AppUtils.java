/*
 * Unrelated static helpers that share no state beyond one Random. Encrypted preferences pass the
 * preference key to SecureStringCipher and fall back to the default on any failure. The file
 * helpers read and write UTF-8 text under the files or cache directory. The rest wrap system
 * services for permissions, usage stats, intents, and process and network checks, and most
 * failures are printed or turned into a default rather than thrown.
 */
package app.device2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import app.core.Preferences;
import com.unity3d.sdk.core.AppRuntime;
import com.unity3d.sdk.services.SecureStringCipher;

// Device, intent, file and encrypted-preference helpers that have no home among Preferences, AppPrefs and DeviceInfo.
public final class AppUtils {
    /**
     * Shared by rollPercentage.
     */
    private static final Random RANDOM = new Random();

    private AppUtils() {
    }

    public static String getEncryptedPref(Context context, String key, String defaultValue) {
        String stored = Preferences.getString(context, key, null);
        // A missing or empty stored value returns the default without touching the cipher; the key
        // is also passed to decrypt along with the stored text.
        if (TextUtils.isEmpty(stored)) {
            return defaultValue;
        }
        try {
            return SecureStringCipher.getInstance(context).decrypt(stored, key);
        } catch (Exception | LinkageError e) { // LinkageError: the keystore key could not be made
            return defaultValue;
        }
    }

    public static void saveEncryptedPref(Context context, String key, String value) {
        try {
            // On failure nothing is written, so the earlier stored value stays.
            Preferences.putString(context, key, SecureStringCipher.getInstance(context).encrypt(value, key));
        } catch (Exception | LinkageError e) {
            e.printStackTrace();
        }
    }

    public static Map<String, String> parseJsonToMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Each top-level value goes through optString, so numbers and nested objects
                // become text, for example {"a":1} maps a to "1". Invalid or null input gives an
                // empty map, because parsing fails before any key is added.
                map.put(key, object.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static boolean rollPercentage(float percentage) {
        // nextFloat lies in [0, 1), so the roll lies in [0, 100). A percentage of 0 never passes,
        // 100 always passes and 25 passes about a quarter of the time.
        return RANDOM.nextFloat() * 100f < percentage;
    }

    public static String normalizeSpaces(String value) {
        // Trims and collapses each run of whitespace to one space, for example "  a \n b " gives
        // "a b"; null gives "".
        return value == null ? "" : value.trim().replaceAll("\\s+", " ");
    }

    private static File file(Context context, String name, boolean internal) {
        // true selects the app's files directory and false its cache directory.
        return new File(internal ? context.getFilesDir() : context.getCacheDir(), name);
    }

    public static void writeFile(Context context, String name, String content, boolean internal) {
        // Overwrites any existing file; failures are printed, not thrown.
        try (FileOutputStream out = new FileOutputStream(file(context, name, internal))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String readFile(Context context, String name, boolean internal) {
        File f = file(context, name, internal);
        if (!f.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(f)) {
            // The buffer is sized to the file length and filled in a loop, since one read may
            // return fewer bytes; a stream that ends early yields only the bytes read.
            byte[] data = new byte[(int) f.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        // Checks against this process's pid and uid.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAppOpsUsageAccess() {
        Context context = AppRuntime.getContext();
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Usage access is granted through app ops rather than a runtime permission, so it is
        // checked there.
        return ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    // Seconds that the given package was in the foreground over the last day.
    public static float getForegroundTime(String packageName) {
        Context context = AppRuntime.getContext();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        float total = 0;
        // Covers the last 86400000 ms; an empty package name sums every package. Foreground
        // milliseconds are converted to seconds, for example 90000 ms adds 90.
        for (UsageStats stats : manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 86400000L, now)) {
            if (TextUtils.isEmpty(packageName) || packageName.equals(stats.getPackageName())) {
                total += stats.getTotalTimeInForeground() / 1000f;
            }
        }
        return total;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Starts the app of the given package, or views the given URI, with the session id as an extra.
    public static void startAppIntent(Activity activity, String target, String sessionId) {
        if (activity == null || TextUtils.isEmpty(target)) {
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(target);
        if (intent == null) {
            // When the target has no launch intent as a package name, it is parsed as a URI and
            // viewed.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        }
        intent.putExtra("session_id", sessionId);
        // NEW_TASK starts the target in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openAppOrUri(Activity activity, String packageName, String url) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // When there is no launch intent and the url is empty, nothing is opened.
        if (intent != null) {
            activity.startActivity(intent);
        } else if (!TextUtils.isEmpty(url)) {
            openUrl(activity, url);
        }
    }

    public static void openSettingsActivity(Activity activity, int requestCode) {
        // Opens this app's details page in system settings; the outcome comes back under
        // requestCode.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void requestPermissionIfNeeded(Activity activity, String permission, int requestCode) {
        // Asks only when the permission is not already granted; otherwise no request is made.
        if (!hasPermission(activity, permission)) {
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // An unknown process list counts as the main process, and so does a pid that is not found
        // in the list.
        if (manager.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                // The main process carries the package name, so a process such as pkg:remote
                // returns false.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    public static boolean hasVpnInterface() {
        ConnectivityManager manager = (ConnectivityManager) AppRuntime.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // True only when the active network's capabilities include the VPN transport.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean isProxy() {
        // Any non-empty http.proxyHost system property counts as a proxy.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }
}

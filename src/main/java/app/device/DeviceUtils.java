/*
 * Gathers device and app details as strings, numbers and flags: an id taken from NetworkUtils, a
 * secure-settings id, the real screen size, a digest of the signing certificate, the network type
 * and connectivity, manufacturer and model, and a root check. Every method is static and keeps no
 * state. hash and getAndroidIdOrDefault read the Context stored in AppContext, so AppContext.init
 * must run before them; the rest take a Context argument. Several methods catch failures and
 * return a fallback value instead of throwing.
 */
package app.device;

import app.device2.AppUtils;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import strings.StringDecoder;

class DeviceUtils {
    /**
     * Runs the command array as its own process and returns the lines it writes to standard
     * output. Returns null only when the process cannot be started; if reading fails partway, it
     * returns the lines read so far.
     */
    private static ArrayList<String> runCommand(String[] cmd) {
        ArrayList<String> result = new ArrayList<>();

        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = "";
        try {
            while ((line = in.readLine()) != null) {
                result.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The process is destroyed in finally whether or not reading succeeded. Its exit
            // status is never read, so the caller sees only the output lines.
            process.destroy();
        }
        return result;
    }

    public static String getDeviceId(Context context) {
        return NetworkUtils.getNetworkName(context);
    }

    public static String getAndroidId(Context context) {
        try {
            // Reads a secure-settings value under a decoded key. A null or empty value is replaced
            // by a decoded default. Any exception, such as from a null context, returns a decoded
            // fallback instead.
            String id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(id)) {
                id = StringDecoder.decode(new byte[]{}, "");
            }
            return id;
        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    public static String getScreenSize(Context activity) {
        final DisplayMetrics metrics = new DisplayMetrics();
        // The cast assumes the decoded service name yields a WindowManager. Nothing here catches
        // exceptions, so a null manager throws to the caller.
        final WindowManager windowManager = (WindowManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        // getRealMetrics reports the full display size, including system bars, not only the area
        // left to apps.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        final int screenWidth = metrics.widthPixels;
        final int screenHeight = metrics.heightPixels;
        StringBuilder build = new StringBuilder();
        // The result is the width, a decoded separator, then the height. For example, 1080 and
        // 2340 give "1080", the separator, then "2340".
        build.append(screenWidth).append(StringDecoder.decode(new byte[]{}, "")).append(screenHeight);
        return build.toString();
    }

    // Base64 of the digest of the app's first signing certificate; empty when debuggable or on failure.
    public static String hash() {
        // Debuggable builds return an empty string before any package or certificate work is done.
        if (DeviceInfo.isDebuggable(AppContext.getContext())) {
            return "";
        }
        try {
            final Context context = AppContext.getContext();
            if (context == null) {
                return "";
            }
            final PackageManager packageManager = context.getPackageManager();
            final String packageName = context.getPackageName();

            PackageInfo packageInfo = null;
            try {
                // If the lookup fails, packageInfo stays null. The next statement then throws, and
                // the outer catch turns that into an empty string.
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Only the first signature is digested; any further signers are ignored.
            byte[] appCertBytes = packageInfo.signatures[0].toByteArray();

            ByteArrayInputStream appCert = new ByteArrayInputStream(appCertBytes);
            CertificateFactory authorityCert = null;
            try {

                // A failed factory lookup leaves authorityCert null. The parse below then throws
                // into the outer catch, which returns an empty string.
                authorityCert = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            X509Certificate cert = null;
            try {
                // A parse failure leaves cert null. getEncoded below then throws into the outer
                // catch, which returns an empty string.
                cert = (X509Certificate) authorityCert.generateCertificate(appCert);
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            String hash = null;

            try {
                // The certificate's encoded bytes are digested with a decoded algorithm name and
                // Base64-encoded without line breaks. If the algorithm or encoding fails, hash
                // stays null, so this path returns null rather than an empty string.
                hash = Base64.encodeToString(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, "")).digest(cert.getEncoded()), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }

            return hash;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the ConnectivityManager type constant of the active network. Returns -1 when the
     * service is missing or there is no active network.
     */
    public static int getActiveNetworkType(final Context context) {
        final ConnectivityManager conn = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (conn == null) {
            return -1;
        }

        final NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        if (networkInfo == null) {
            return -1;
        }

        return networkInfo.getType();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(final Context context) {
        final ConnectivityManager conn = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (conn == null) {
            return false;
        }
        final NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }

        // The active network must exist and be available before any network is scanned; otherwise
        // the result is false at once.
        if (!networkInfo.isAvailable()) {
            return false;
        }

        // From Lollipop on, the method returns true on the first network that is not a VPN and is
        // in the CONNECTED state. A device whose only connection is a VPN therefore reports false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = conn.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo networkInfo1 = conn.getNetworkInfo(network);
                if (networkInfo1 != null && networkInfo1.getType() != ConnectivityManager.TYPE_VPN && networkInfo1.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            // Older releases scan every NetworkInfo with isConnected and do not exclude VPNs.
            final NetworkInfo[] networkInfos = conn.getAllNetworkInfo();
            if (networkInfos == null) {
                return false;
            }
            for (NetworkInfo network : networkInfos) {
                if (network.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    public static String getManufacturer() {
        return AppUtils.normalizeSpaces(android.os.Build.MANUFACTURER);
    }

    // Checks the build tags, a list of known file paths and the output of a shell command.
    public static boolean isRooted() {
        String buildTags = Build.TAGS;
        // A match in the build tags returns true at once, so the file and command checks are
        // skipped.
        if (buildTags != null && buildTags.contains(StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        String[] paths = {StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};
        try {
            // One existing path is enough to return true. An exception while checking ends the
            // loop and falls through to the command check.
            for (String path : paths) {
                if ((new File(path)).exists()) return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any output line at all counts as rooted. A command that cannot start gives null, so the
        // result is false.
        ArrayList<String> out = runCommand(new String[]{StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")});
        return (out != null && out.size() > 0);
    }

    public static String getModel() {
        return AppUtils.normalizeSpaces(android.os.Build.MODEL);
    }

    /**
     * Same lookup and fallbacks as getAndroidId, but the Context comes from AppContext. If init
     * has not run, the null context throws inside the try and the decoded fallback is returned.
     */
    public static String getAndroidIdOrDefault() {
        try {
            String id = Settings.Secure.getString(AppContext.getContext().getContentResolver(), StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(id)) {
                id = StringDecoder.decode(new byte[]{}, "");
            }
            return id;
        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }
}

package app.device2;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.unity3d.sdk.core.AppRuntime;

import strings.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {

    protected static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static boolean isAdbEnabled() {
        boolean adbEnabled = false;
        try {
            adbEnabled = Settings.Global.getInt(AppRuntime.getContext().getContentResolver(),
                    StringDecoder.decode(new byte[]{}, "")) == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return adbEnabled;
    }

    public static Map<String, String> getAdvertisingInfo() {
        try {
            String adid = Adjust.getAdid();
            String androidid = getAndroidId();
            Map<String, String> infoMap = new HashMap<>();
            infoMap.put(StringDecoder.decode(new byte[]{}, ""), adid);
            infoMap.put(StringDecoder.decode(new byte[]{}, ""), androidid);
            return infoMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAndroidId() {
        try {
            String androidId = Settings.Secure.getString(AppRuntime.getContext().getContentResolver(),
                    StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidId))
                return StringDecoder.decode(new byte[]{}, "");
            return androidId;
        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    public static boolean isDevelopmentEnabled() {
        boolean enabled = false;
        try {
            enabled = Settings.Global.getInt(AppRuntime.getContext().getContentResolver(),
                    StringDecoder.decode(new byte[]{}, "")) == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return enabled;
    }

    public static boolean isUnknownSourcesEnabled() {
        boolean enabled = false;
        try {
            enabled = Settings.Global.getInt(AppRuntime.getContext().getContentResolver(),
                    StringDecoder.decode(new byte[]{}, "")) == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return enabled;
    }

    public static boolean isAutoTimeEnabled() {
        boolean enabled = false;
        try {
            enabled = Settings.Global.getInt(AppRuntime.getContext().getContentResolver(),
                    StringDecoder.decode(new byte[]{}, "")) == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return enabled;
    }

    public static boolean isHexByte(String s) {
        if (TextUtils.isEmpty(s))
            return true;

        if (s.length() > 2)
            return false;

        String str = String.valueOf(HEX_DIGITS);

        for (int i = 0; i < s.length(); ++i)
            if (!str.contains(String.valueOf(s.charAt(i))))
                return false;

        return true;
    }

    private static String toHex(byte[] arr) {
        char[] ret = new char[arr.length * 2];
        int i = 0;
        for (int x : arr) {
            ret[i++] = DeviceInfo.HEX_DIGITS[x >>> 4 & 0x0f];
            ret[i++] = DeviceInfo.HEX_DIGITS[x & 0x0f];
        }
        return new String(ret);
    }

    public static String hashString(String str) {
        return hashToHex(str.getBytes());
    }

    private static ArrayList<String> runCommand(String[] command) {
        ArrayList<String> output = new ArrayList<String>();
        Process p;
        BufferedReader reader;
        try {
            p = Runtime.getRuntime().exec(command);
        } catch (Exception ex) {
            return null;
        }
        BufferedWriter inp = new BufferedWriter(new OutputStreamWriter(p.getOutputStream()));
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                output.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            p.destroy();
        }
        return output;
    }

    private static byte[] digest(String s) {
        return digest(s.getBytes());
    }

    public static String getNetworkType(Context context) {
        return app.device.NetworkUtils.getNetworkName(context);
    }

    public static String getSecureAndroidId(Context context) {
        try {
            String secureId = Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, ""));
            return TextUtils.isEmpty(secureId) ? StringDecoder.decode(new byte[]{}, "") : secureId;
        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;    // ширина
        int deviceHeight = displayMetrics.heightPixels;  // высота
        return deviceWidth + StringDecoder.decode(new byte[]{}, "")
                + deviceHeight;
    }

    public static String getUnknownValue() {
        return "";
    }

    public static boolean getAirplaneMode() {
        boolean value = false;
        try {
            value = Settings.Global.getInt(AppRuntime.getContext().getContentResolver(),
                    StringDecoder.decode(new byte[]{}, "")) == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }


    public static String getDeviceType() {
        String bd = getSystemProperties(StringDecoder.decode(new byte[]{}, ""));
        return bd;
    }

    // Reads a system property through reflection
    private static String getSystemProperties(String paramString) {
        try {
            Class systemProperties = Class.forName(StringDecoder.decode(new byte[]{}, ""));
            Method getMethod = systemProperties.getMethod(StringDecoder.decode(new byte[]{}, ""),
                    String.class);
            return (String) getMethod.invoke(systemProperties, paramString);
        } catch (Exception e) {
        }
        return StringDecoder.decode(new byte[]{}, "");
    }

    // Base64 digest of the app's signing certificate
    public static String hash() {
        if (analytics2.AppPrefs.isDebuggable(AppRuntime.getContext()))
            return "";


        String sha1 = null;
        try {
            ContextWrapper context = AppRuntime.getContext();
            if (context == null)
                return "";

            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();

            PackageInfo packageInfo = null;
            try {
                packageInfo = pm.getPackageInfo(packageName , PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            byte[] cert = packageInfo.signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(cert);

            CertificateFactory cf = null;
            try {
                cf = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate c = null;
            try {
                c = (X509Certificate) cf.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            try {
                MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
                byte[] publicKey = md.digest(c.getEncoded());
                sha1 = Base64.encodeToString(publicKey, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            return "";
        }
        return sha1;
    }

    public static int getActiveNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (connectivityManager == null)
            return -1;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null)
            return -1;
        return activeNetworkInfo.getType();
    }

    public static boolean hasConnectedNetwork(Context context) {
        boolean result = false;
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, ""));
            if (mConnectivityManager == null)
                return false;

            NetworkInfo mActiveNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mActiveNetworkInfo == null)
                return false;
            if (!mActiveNetworkInfo.isAvailable())
                return false;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (Network network : mConnectivityManager.getAllNetworks()) {
                    NetworkInfo networkInfo = mConnectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.getType() != ConnectivityManager.TYPE_VPN) {
                        if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED))
                            return true;
                    }
                }
            } else {
                NetworkInfo[] networks = mConnectivityManager.getAllNetworkInfo();
                if (networks == null)
                    return false;

                for (NetworkInfo ni : networks) {
                    result = ni.isConnected();
                    if (result)
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getManufacturer() {
        return AppUtils.normalizeSpaces(Build.MANUFACTURER);
    }

    public static boolean isDeviceRooted() {
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains(StringDecoder.decode(new byte[]{}, "")))
            return true;

        try {
            String[] paths = { StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")
            };
            for (String path : paths) {
                if (new File(path).exists())
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String[] command = new String[]{StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "")};
        ArrayList<String> output =  runCommand(command);
        return output != null && output.size() > 0;
    }

    public static String getModel() {
        return AppUtils.normalizeSpaces(Build.MODEL);
    }

    public static String hashToHex(byte[] bytes) {
        return toHex(digest(bytes));
    }

    public static boolean isAutoRotationEnabled() {
        boolean value = false;
        try {
            value = Settings.Global.getInt(AppRuntime.getContext().getContentResolver(),
                    StringDecoder.decode(new byte[]{}, "")) == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getStoredId() {
        return AppUtils.getEncryptedPref(AppRuntime.getContext(),
                StringDecoder.decode(new byte[]{}, ""), "");
    }

    // Last hex character of the Android id hash, cached in preferences
    public static String getOrCreateShortId() {
        String shortId = AppUtils.getEncryptedPref(AppRuntime.getContext(),
                StringDecoder.decode(new byte[]{}, ""), "");

        if (TextUtils.isEmpty(shortId)) {
            shortId = hashString(getAndroidId());
            if (!TextUtils.isEmpty(shortId)) {
                shortId = shortId.substring(shortId.length() -1).toLowerCase();
                AppUtils.saveEncryptedPref(AppRuntime.getContext(),
                        StringDecoder.decode(new byte[]{}, ""), shortId);
            } else
                shortId = "";
        }
        return shortId;
    }

    public static int getSimState() {
        return ((TelephonyManager) AppRuntime.getContext().getSystemService(StringDecoder.decode(new byte[]{}, ""))).getSimState();
    }

    private static byte[] digest(byte[] bytes) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
            md.update(bytes);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return bytes;
    }
}

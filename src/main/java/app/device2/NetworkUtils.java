package app.device2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import strings.StringDecoder;

public class NetworkUtils {

    public static boolean isIPv4Address(String value) {
        if (value.contains(StringDecoder.decode(new byte[]{}, ""))
                || !value.contains(StringDecoder.decode(new byte[]{}, "")))
            return false;

        String[] valueAsArray = value.split(StringDecoder.decode(new byte[]{}, ""));
        return valueAsArray.length == 4;
    }

    public static boolean isNetworkOnline(Context mContext) {
        boolean status;
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(StringDecoder.decode(new byte[]{}, ""));
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isAvailable()) {
            status = netInfo.isConnected();
        } else {
            status = false;
        }
        return status;
    }

    public static boolean isWifiConnected(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(StringDecoder.decode(new byte[]{}, ""));
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(StringDecoder.decode(new byte[]{}, ""));

        String ipAddress = null;
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipInt = wifiInfo.getIpAddress();
            // The address is stored little-endian, lowest byte first
            ipAddress = (ipInt & 0xFF) + StringDecoder.decode(new byte[]{}, "")
                    + ((ipInt >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, "")
                    + ((ipInt >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, "")
                    + ((ipInt >> 24) & 0xFF);
        }
        return ipAddress;
    }

    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> interfaceAddresses = networkInterface.getInetAddresses();
                while (interfaceAddresses.hasMoreElements()) {
                    InetAddress interfaceAddress = interfaceAddresses.nextElement();
                    if (!interfaceAddress.isLoopbackAddress() && NetworkUtils.isIPv4Address(interfaceAddress.getHostAddress()))
                        return interfaceAddress.getHostAddress().toString();
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

}

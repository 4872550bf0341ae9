/*
 * Stateless static helpers for the active network's type and the current time.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    // The active network's type name ("WIFI", "MOBILE"...), or "NONE" when offline.
    public static String getNetworkName(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, no active network, or a network that is not connected
        // all give NONE.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    // Client time in whole seconds.
    public static int getCurrentTime() {
        // Truncates milliseconds to seconds, for example 1234567 ms gives 1234.
        return (int) (System.currentTimeMillis() / 1000);
    }
}

// Stand-in for the Tapjoy offer-wall SDK (an AAR and an offer-wall service, not rebuilt): called members only; callbacks run on the main looper.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean connected;
    private static int balance;
    private static int reportedBalance;
    private static TJEarnedCurrencyListener earnedListener;

    // Test hook: the user completed offers worth this much currency.
    public static void addTestCurrency(int amount) {
        balance += amount;
    }

    public static String getVersion() {
        return "13.0.1";
    }

    /**
     * Any non-empty key connects here without a server, unlike Tapjoy, which checks the key with
     * its service.
     */
    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        MAIN.post(() -> {
            connected = sdkKey != null && !sdkKey.isEmpty();
            if (connected) listener.onConnectSuccess(); else listener.onConnectFailure();
        });
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setUserID(String id, TJSetUserIDListener listener) {
        MAIN.post(() -> {
            if (connected && id != null && !id.isEmpty()) {
                listener.onSetUserIDSuccess();
            } else {
                listener.onSetUserIDFailure("not connected");
            }
        });
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        earnedListener = listener;
    }

    // Answers the balance; a rise since the last answer is reported as earned currency first.
    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        MAIN.post(() -> {
            if (!connected) {
                listener.onGetCurrencyBalanceResponseFailure("not connected");
                return;
            }
            if (balance > reportedBalance && earnedListener != null) {
                // The currency name is always "coins" here, unlike Tapjoy, which reports the name
                // set up for the app.
                earnedListener.onEarnedCurrency("coins", balance - reportedBalance);
            }
            reportedBalance = balance;
            listener.onGetCurrencyBalanceResponse("coins", balance);
        });
    }
}

/*
 * Static holder for one uid string, which is never null.
 */
package app.device;

import android.text.TextUtils;

// The customer id the tracker was started with.
final class CustomerId {
    private static String uid = "";

    private CustomerId() {
    }

    static boolean isUidEmpty() {
        return TextUtils.isEmpty(uid);
    }

    static String getUid() {
        return uid;
    }

    static void setUid(String value) {
        // Null is stored as an empty string, so isUidEmpty treats both alike.
        uid = value == null ? "" : value;
    }
}

/*
 * Static entry points that forward to the single BillingManager2 instance and keep the shared
 * activity, listener and user id in BillingState. initialize must run first. It stores the
 * activity that purchase later uses for runOnUiThread, and it creates the billing client inside
 * BillingManager2. Most other calls read from that client, so they depend on that setup.
 */
package app.billing;

import analytics2.AppPrefs;
import android.app.Activity;
import android.util.Log;

import app.device.Tracker;
import strings.StringDecoder;

public class BillingFacade {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void initialize(Activity ac, BillingListener listener) {
        // Debug logging follows whatever AppPrefs reports for this activity.
        Logger.setDebug(AppPrefs.isDebuggable(ac));
        // The listener and activity are stored before init creates the client, so any callback the
        // client makes can already reach BillingState.LISTENER.
        BillingState.LISTENER = listener;
        BillingState.currentActivity = ac;
        BillingManager2.getInstance().init(ac);
        ParamMap params = new ParamMap();
        Tracker.sendWithExtra(StringDecoder.decode(new byte[]{}, ""), params);
    }

    public static boolean isPurchased(String productId) {
        boolean hasSku = BillingManager2.getInstance().isPurchased(productId);
        Log.v(TAG, productId + StringDecoder.decode(new byte[]{}, "") + hasSku);
        return hasSku;
    }

    public static void purchase(String sku, String oldSku, String extra) {
        // The purchase is handed to the UI thread of the activity stored by initialize, so
        // initialize must have run before this.
        BillingState.currentActivity.runOnUiThread(new PurchaseRunnable(sku, oldSku, extra));
    }

    public static String getPurchaseJson(String sku) {
        return BillingManager2.getInstance().getPurchaseJson(sku);
    }

    public static String getSignature(String sku) {
        return BillingManager2.getInstance().getSignature(sku);
    }

    public static boolean isBillingReady() {
        return BillingManager2.getInstance().isBillingReady();
    }

    public static String getSkuTitle(String sku) {
        return BillingManager2.getInstance().getSkuTitle(sku);
    }

    /**
     * The value is whatever BillingManager2 returns, which comes from the client's
     * getSkuPriceMicros.
     */
    public static long getPurchaseTime(String productId) {
        return BillingManager2.getInstance().getPurchaseTime(productId);
    }

    public static void setSkus(String[] skus, String[] subs) {
        BillingManager2.getInstance().setSkus(skus, subs);
    }

    public static void setUserId(String uid) {
        BillingState.UID = uid;
    }

    public static void onResume(Activity ac) {
            BillingManager2.getInstance().onResume(ac);
    }

    public static void destroy(Activity ac) {
        BillingManager2.getInstance().onDestroy(ac);
    }

    public static void restorePurchases() {
        BillingManager2.getInstance().restorePurchases();
    }

    public static void hasSku(String ac) {
           // Starts a purchase of the given id with an empty old id and extra, through the same
           // UI-thread path as purchase.
           purchase(ac, "", "");
    }
}

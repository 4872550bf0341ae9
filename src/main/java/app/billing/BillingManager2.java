/*
 * Holds the one billing client and the sets of in-app and subscription ids, and turns client
 * callbacks into BillingState.LISTENER calls. init creates the client and onDestroy clears it.
 * setSkus records ids and starts detail queries, and each query clears the ready flag for its
 * type. onPurchaseAcknowledged routes a purchase by its first id to onErrorMessage or
 * onSkuChanged. Several getters and purchase call the client without a null check, so they need
 * init to have run and onDestroy not yet.
 */
package app.billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import org.json.JSONObject;

import app.device.Tracker;
import strings.StringDecoder;

class BillingManager2 implements BillingManager.BillingCallback {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private BillingManager billingClient;
    /**
     * Both ready flags start true, so isBillingReady can pass before any product query is issued;
     * only queryProducts sets one to false here.
     */
    boolean inAppReady = true;
    boolean subsReady = true;
    /**
     * These start false and are only read in isBillingReady in this class.
     */
    boolean inAppSupported = false;
    boolean subsSupported = false;
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subscriptionSkus = new ArraySet<>();

    public static BillingManager2 getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the JVM creates the instance lazily and once, on first use of getInstance.
     */
    private static final class InstanceHolder {
        static final BillingManager2 instance = new BillingManager2();
    }

    private BillingManager2() {
    }

    public void onDestroy(Activity ac) {
        if (billingClient != null) {
            billingClient.destroy();
            billingClient = null;
        }
    }

    public boolean isBillingReady() {
        // This local shadows the subsReady field; the field is read below as this.subsReady.
        boolean subsReady = billingClient != null && billingClient.hasSubscriptionSupport();
        boolean productsReady = this.inAppReady && this.subsReady;
        boolean hasSkus = inAppSupported && subsSupported;
        // Example: a client with subscription support, inAppReady true, this.subsReady false while
        // a query is pending, and both supported flags false gives productsReady false and hasSkus
        // false, so the result is false.
        boolean result = billingClient != null && subsReady && (productsReady || hasSkus);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + result
                + StringDecoder.decode(new byte[]{}, "") + subsReady
                + StringDecoder.decode(new byte[]{}, "") + this.inAppReady
                + StringDecoder.decode(new byte[]{}, "") + this.subsReady
                + StringDecoder.decode(new byte[]{}, "") + inAppSupported
                + StringDecoder.decode(new byte[]{}, "") + subsSupported);
        return result;
    }

    public boolean purchase(String sku, String oldSku, String purchaseToken) {
        // billingClient is null until init and after onDestroy, and in that state this throws
        // NullPointerException.
        boolean push = billingClient.launchPurchaseFlow(sku, oldSku, purchaseToken);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + push);
        return push;
    }

    public boolean hasSku(String sku) {
		 boolean v = billingClient.startPurchase(sku);
		Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + v);
		return v;
    }

    public void restorePurchases() {
        if (billingClient != null) {
            // Queries run only when the state is exactly 0, which is stricter than queryProducts,
            // where any value above -1 is accepted.
            if (billingClient.getSubscriptionState() == 0) {
                billingClient.queryPurchase(StringDecoder.decode(new byte[]{}, ""));
                billingClient.queryPurchase(StringDecoder.decode(new byte[]{}, ""));
            }
        }
    }

    public void onResume(Activity ac) {
    }

    public void init(Activity ac) {
        billingClient = new BillingManager(ac, this);
    }

    @Override
    public void onSetupFinished() {
    }

    @Override
    public void onPurchaseAcknowledged(Purchase p) {
        ArrayList<String> skus = p.getSkus();
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + skus);
        // Only the first id decides routing; an empty list or an empty first id returns with no
        // listener call.
        if (skus.isEmpty()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        String sku = skus.get(0);
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, "") + p.toString());
        if (TextUtils.isEmpty(sku)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // The subscription branch needs both the client's check and membership in
        // subscriptionSkus; otherwise the in-app set is checked, and ids in neither set are
        // ignored.
        if (billingClient.isSubscriptionPurchase(p) && subscriptionSkus.contains(sku)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            Tracker.sendIntEventFlagged(StringDecoder.decode(new byte[]{}, ""), 1, true);
            String msg = "";
            try {
                JSONObject msgobj = new JSONObject(p.getOriginalJson());
                // Adds the current activity's package name to the purchase JSON under one key.
                msgobj.put(StringDecoder.decode(new byte[]{}, ""), BillingState.currentActivity.getPackageName());
                msg = msgobj.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If parsing fails, the listener is still called, with an empty message.
            BillingState.LISTENER.onErrorMessage(msg);
        } else if (inAppSkus.contains(sku)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            Tracker.sendIntEventFlagged(StringDecoder.decode(new byte[]{}, ""), 1, true);
            BillingState.LISTENER.onSkuChanged(p.getOriginalJson(), p.getSignature());
        }
    }

    @Override
    public void onSkuError(String sku, int status) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + sku + StringDecoder.decode(new byte[]{}, "") + status);
    }

    @Override
    public void onAcknowledgeResult(BillingResult billingResult, Purchase purchase, String response) {
        BillingState.LISTENER.onAcknowledgeResult(billingResult, purchase, response);
    }

    @Override
    public void onResponseCode(int responseCode) {
        BillingState.LISTENER.onResponseCode(responseCode);
    }

    public boolean isPurchased(String sku) {
        // Returns false when there is no client, unlike the getters below.
        return billingClient != null && billingClient.isSubscriptionSku(sku);
    }

    public String getPurchaseJson(String sku) {

        // Returns the client's getSkuTitle result, and like the next three getters it needs a
        // non-null client.
        return billingClient.getSkuTitle(sku);
    }

    public String getSignature(String sku) {
        return billingClient.getSkuDescription(sku);
    }

    public String getSkuTitle(String sku) {
        return billingClient.getSkuPrice(sku);
    }

    public long getPurchaseTime(String sku) {
        return billingClient.getSkuPriceMicros(sku);
    }

    public void setSkus(String[] inapps, String[] subscriptions) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Null or empty arrays are skipped. Ids accumulate across calls, because the sets are only
        // added to and ArraySet drops duplicates.
        if (inapps != null && inapps.length > 0) {
            inAppSkus.addAll(Arrays.asList(inapps));
            queryProducts(StringDecoder.decode(new byte[]{}, ""), inapps);
        }
        if (subscriptions != null && subscriptions.length > 0) {
            subscriptionSkus.addAll(Arrays.asList(subscriptions));
            queryProducts(StringDecoder.decode(new byte[]{}, ""), subscriptions);
        }
    }

    private void queryProducts(String skuType, String[] skus) {
        if (billingClient != null) {
            // When the state is -1 or lower, nothing is queried and the ready flag keeps its
            // value.
            if (billingClient.getSubscriptionState() > -1) {
                ArrayList<String> skuList = new ArrayList<>(Arrays.asList(skus));
                // Only this one type string clears inAppReady; any other type clears subsReady.
                if (TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), skuType)) {
                    inAppReady = false;
                } else {
                    subsReady = false;
                }
                billingClient.querySkuDetails(skuType, skuList, new QueryCallback(this, skuType));
            }
        }
    }
}

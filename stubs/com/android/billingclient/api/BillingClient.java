// Stand-in for Google Play Billing (an AAR and a store service, not rebuilt): called members only; callbacks run on the main looper.
// The store answers unpaid: a purchase flow ends as cancelled unless a test's own call approves purchases.
// Its catalogue is empty until a test adds products.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int ITEM_NOT_OWNED = 8;

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, SkuDetails> CATALOGUE = new LinkedHashMap<>();
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();
    private static final List<PurchaseHistoryRecord> HISTORY = new ArrayList<>();
    private static boolean purchasesApproved;
    private static int orders;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    // Test hooks: what the store sells, and whether the buyer pays.
    public static void addTestProduct(String sku, String type, String price, long priceMicros, String currency, String title) {
        try {
            JSONObject json = new JSONObject().put("productId", sku).put("type", type).put("price", price)
                    .put("price_amount_micros", priceMicros).put("price_currency_code", currency).put("title", title);
            CATALOGUE.put(sku, new SkuDetails(json.toString()));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void approveTestPurchases(boolean approved) {
        purchasesApproved = approved;
    }

    /**
     * The context is ignored; Play Billing's client binds through it to the Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /**
     * Setup always ends in OK and disconnection is never reported, where the real service can fail
     * or drop the connection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        MAIN.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Any feature counts as supported once connected; Play Billing answers FEATURE_NOT_SUPPORTED
     * where the store lacks one.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(ready ? OK : SERVICE_DISCONNECTED);
    }

    /**
     * No purchase screen appears; the activity, old SKU and proration mode are ignored.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(SERVICE_DISCONNECTED);
        }
        if (params.skuDetails == null || !CATALOGUE.containsKey(params.skuDetails.getSku())) {
            return result(ITEM_UNAVAILABLE);
        }
        SkuDetails details = params.skuDetails;
        MAIN.post(() -> {
            if (!purchasesApproved) {
                listener.onPurchasesUpdated(result(USER_CANCELED), null);
                return;
            }
            try {
                JSONObject json = new JSONObject().put("orderId", "GPA.0000-" + (++orders))
                        .put("productIds", new JSONArray().put(details.getSku())).put("type", details.getType())
                        .put("purchaseToken", UUID.randomUUID().toString()).put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 1).put("acknowledged", false);
                // The signature stays empty, while Play signs each purchase's data.
                Purchase purchase = new Purchase(json.toString(), "");
                OWNED.put(purchase.getPurchaseToken(), purchase);
                HISTORY.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), ""));
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                listener.onPurchasesUpdated(result(OK), purchases);
            } catch (Exception e) {
                listener.onPurchasesUpdated(result(SERVICE_DISCONNECTED), null);
            }
        });
        return result(OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        MAIN.post(() -> responseListener.onConsumeResponse(
                result(OWNED.remove(params.purchaseToken) != null ? OK : ITEM_NOT_OWNED), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        MAIN.post(() -> {
            Purchase owned = OWNED.get(params.purchaseToken);
            if (owned == null) {
                responseListener.onAcknowledgePurchaseResponse(result(ITEM_NOT_OWNED));
                return;
            }
            try {
                OWNED.put(params.purchaseToken, new Purchase(
                        new JSONObject(owned.getOriginalJson()).put("acknowledged", true).toString(), owned.getSignature()));
            } catch (Exception ignored) {
            }
            responseListener.onAcknowledgePurchaseResponse(result(OK));
        });
    }

    /**
     * Unlike Play Billing, purchases of SKUs absent from the catalogue come back for either type.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : OWNED.values()) {
            SkuDetails details = CATALOGUE.get(purchase.getSkus().get(0));
            if (details == null || details.getType().equals(skuType)) {
                purchases.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(result(ready ? OK : SERVICE_DISCONNECTED), purchases);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        MAIN.post(() -> {
            List<SkuDetails> found = new ArrayList<>();
            for (String sku : params.skus) {
                SkuDetails details = CATALOGUE.get(sku);
                if (details != null && (params.type == null || details.getType().equals(params.type))) {
                    found.add(details);
                }
            }
            responseListener.onSkuDetailsResponse(result(OK), found);
        });
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        MAIN.post(() -> responseListener.onPurchaseHistoryResponse(result(OK), new ArrayList<>(HISTORY)));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * A no-op, and build() accepts a null listener; Play Billing's build() throws
         * IllegalArgumentException for either.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}

package app.billing;

import com.android.billingclient.api.Purchase;

import strings.StringDecoder;

class PurchaseRefreshTask implements Runnable {
    final BillingManager billingManager;


    PurchaseRefreshTask(BillingManager manager) {
        this.billingManager = manager;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        Purchase.PurchasesResult inappRes = billingManager.billingClient.queryPurchases(StringDecoder.d(new byte[]{}, ""));
        Logger.v(StringDecoder.d(new byte[]{}, ""), StringDecoder.d(new byte[]{}, "") + String.valueOf(System.currentTimeMillis() - start) + StringDecoder.d(new byte[]{}, ""));
        if (billingManager.checkSubscriptionSupport()) {
            Purchase.PurchasesResult subsRes = billingManager.billingClient.queryPurchases(StringDecoder.d(new byte[]{}, ""));
            Logger.v(StringDecoder.d(new byte[]{}, ""), StringDecoder.d(new byte[]{}, "") + String.valueOf(System.currentTimeMillis() - start) + StringDecoder.d(new byte[]{}, ""));
            Logger.v(StringDecoder.d(new byte[]{}, ""), StringDecoder.d(new byte[]{}, "") + subsRes.getResponseCode() + StringDecoder.d(new byte[]{}, "") + subsRes.getPurchasesList().size());
            if (subsRes.getResponseCode() == 0) {
                inappRes.getPurchasesList().addAll(subsRes.getPurchasesList());
            } else {
                Logger.e(StringDecoder.d(new byte[]{}, ""), StringDecoder.d(new byte[]{}, ""));
            }
        } else if (inappRes.getResponseCode() == 0) {
            Logger.v(StringDecoder.d(new byte[]{}, ""), StringDecoder.d(new byte[]{}, ""));
        } else {
            Logger.d(StringDecoder.d(new byte[]{}, ""), StringDecoder.d(new byte[]{}, "") + inappRes.getResponseCode());
        }
        billingManager.handleQueryPurchases(inappRes);
    }
}

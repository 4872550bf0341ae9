/*
 * Runnable that queries owned purchases of one type, then of a second type when
 * checkFeatureSupport is true, merges them, and passes the result to handleQueryPurchases. The
 * time elapsed since start is logged after each query.
 */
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
        // This result is always the one passed on at the end, with any second-type purchases
        // appended to it.
        Purchase.PurchasesResult inappRes = billingManager.billingClient.queryPurchases(StringDecoder.decode(new byte[]{}, ""));
        Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + String.valueOf(System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, ""));
        if (billingManager.checkFeatureSupport()) {
            Purchase.PurchasesResult subsRes = billingManager.billingClient.queryPurchases(StringDecoder.decode(new byte[]{}, ""));
            Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + String.valueOf(System.currentTimeMillis() - start) + StringDecoder.decode(new byte[]{}, ""));
            Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + subsRes.getResponseCode() + StringDecoder.decode(new byte[]{}, "") + subsRes.getPurchasesList().size());
            if (subsRes.getResponseCode() == 0) {
                // The second list is appended only on code 0; on failure the first result goes on
                // alone.
                inappRes.getPurchasesList().addAll(subsRes.getPurchasesList());
            } else {
                Logger.error(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }
        } else if (inappRes.getResponseCode() == 0) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        } else {
            Logger.debug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + inappRes.getResponseCode());
        }
        // This is reached on every path, even when the first query failed.
        billingManager.handleQueryPurchases(inappRes);
    }
}

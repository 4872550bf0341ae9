/*
 * Turns a purchase history response into a Purchase.PurchasesResult and passes it to the
 * BillingManager reached through the owning PurchaseQueryTask. Only response code 0 is converted;
 * other codes are just logged.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

class PurchaseQueryListener implements PurchaseHistoryResponseListener {
    final PurchaseQueryTask purchaseQueryTask;

    PurchaseQueryListener(PurchaseQueryTask purchaseQueryTask) {
        this.purchaseQueryTask = purchaseQueryTask;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> skuList) {
        try {
            if (billingResult.getResponseCode() == 0) {
                List<Purchase> purchaseList = new ArrayList<>();
                for (PurchaseHistoryRecord tr : skuList) {
                    // Each record is rebuilt as a Purchase from its original JSON and signature.
                    // If one fails to parse, the exception ends the loop and the whole batch is
                    // dropped.
                    purchaseList.add(new Purchase(tr.getOriginalJson(), tr.getSignature()));
                }
                Purchase.PurchasesResult purchaseResult = new Purchase.PurchasesResult(billingResult, purchaseList);
                Logger.debug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + billingResult + StringDecoder.decode(new byte[]{}, "") + purchaseResult.getPurchasesList());
                purchaseQueryTask.billingManager.handleQueryPurchases(purchaseResult);
            } else {
                Log.d(StringDecoder.decode(new byte[]{}, ""), String.format(StringDecoder.decode(new byte[]{}, ""), billingResult.getResponseCode(), billingResult.getDebugMessage()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

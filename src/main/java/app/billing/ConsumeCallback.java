/*
 * Handles the result of consuming one purchase. On code 0 it records the purchase in the manager's
 * handledPurchases and reports it through onPurchaseAcknowledged. Then it reports the raw result
 * through onAcknowledgeResult.
 */
package app.billing;

import strings.StringDecoder;

class ConsumeCallback
  implements com.android.billingclient.api.ConsumeResponseListener
{
  final BillingManager bm;
  final com.android.billingclient.api.Purchase purchase;

  ConsumeCallback(BillingManager bm, com.android.billingclient.api.Purchase purchase)
  {
    this.bm = bm;
    this.purchase = purchase;
  }

  @Override
  public void onConsumeResponse(com.android.billingclient.api.BillingResult result, String purchaseToken)
  {
    if (result.getResponseCode() == 0)
    {
      this.bm.handledPurchases.add(this.purchase);
      if (this.bm.listener != null)
        this.bm.listener.onPurchaseAcknowledged(this.purchase);
      Logger.verbose(StringDecoder.decode(new byte[0], ""),
          StringDecoder.decode(new byte[0], "") + this.purchase.getOriginalJson());
    }
    // Runs on success and on failure alike, so the callback sees every consume outcome.
    if (this.bm.listener != null)
      this.bm.listener.onAcknowledgeResult(result, this.purchase, StringDecoder.decode(new byte[0], ""));
  }
}

package app.billing;

import strings.StringDecoder;

class ConsumeCallback
  implements com.android.billingclient.api.j_2
{
  final BillingManager bm;
  final com.android.billingclient.api.p_2 purchase;

  ConsumeCallback(BillingManager bm, com.android.billingclient.api.p_2 purchase)
  {
    this.bm = bm;
    this.purchase = purchase;
  }

  @Override
  public void a(com.android.billingclient.api.h_2 result, String purchaseToken)
  {
    if (result.getResponseCode() == 0)
    {
      this.bm.handledPurchases.add(this.purchase);
      if (this.bm.listener != null)
        this.bm.listener.onPurchaseAcknowledged(this.purchase);
      Logger.verbose(StringDecoder.decode(new byte[0], ""),
          StringDecoder.decode(new byte[0], "") + this.purchase.getOriginalJson());
    }
    if (this.bm.listener != null)
      this.bm.listener.onAcknowledgeResult(result, this.purchase, StringDecoder.decode(new byte[0], ""));
  }
}

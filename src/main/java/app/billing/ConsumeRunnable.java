package app.billing;

class ConsumeRunnable
  implements Runnable
{
  final com.android.billingclient.api.j_2 cl;
  final BillingManager bm;
  final String purchaseToken;

  ConsumeRunnable(BillingManager bm, String purchaseToken, com.android.billingclient.api.j_2 cl)
  {
    this.bm = bm;
    this.purchaseToken = purchaseToken;
    this.cl = cl;
  }

  @Override
  public void run()
  {
    com.android.billingclient.api.i_2.a_2 paramsBuilder = com.android.billingclient.api.i_2.newBuilder();
    paramsBuilder.Gc(this.purchaseToken);
    com.android.billingclient.api.i_2 consumeParams = paramsBuilder.build();
    this.bm.billingClient.a(consumeParams, this.cl);
  }
}

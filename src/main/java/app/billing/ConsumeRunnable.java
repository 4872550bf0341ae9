/*
 * Consumes one purchase by its token and delivers the outcome to the supplied listener. consume()
 * schedules it through runWhenConnected, so it runs either right away on a live connection or once
 * a connection is set up.
 */
package app.billing;

class ConsumeRunnable
  implements Runnable
{
  final com.android.billingclient.api.ConsumeResponseListener cl;
  final BillingManager bm;
  final String purchaseToken;

  ConsumeRunnable(BillingManager bm, String purchaseToken, com.android.billingclient.api.ConsumeResponseListener cl)
  {
    this.bm = bm;
    this.purchaseToken = purchaseToken;
    this.cl = cl;
  }

  @Override
  public void run()
  {
    com.android.billingclient.api.ConsumeParams.Builder paramsBuilder = com.android.billingclient.api.ConsumeParams.newBuilder();
    paramsBuilder.setPurchaseToken(this.purchaseToken);
    com.android.billingclient.api.ConsumeParams consumeParams = paramsBuilder.build();
    // Asynchronous: the result arrives later on cl.
    this.bm.billingClient.consumeAsync(consumeParams, this.cl);
  }
}

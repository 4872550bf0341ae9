/*
 * Callback contract for billing events: acknowledgement results with the purchase and SKU,
 * readiness, raw response codes, SKU changes and error messages.
 */
package app.billing;

public abstract interface BillingListener
{
  public abstract void onAcknowledgeResult(com.android.billingclient.api.BillingResult result, com.android.billingclient.api.Purchase purchase, String skuId);

  public abstract void onReady();

  public abstract void onResponseCode(int responseCode);

  public abstract void onSkuChanged(String skuCode, String skuId);

  public abstract void onErrorMessage(String msg);
}

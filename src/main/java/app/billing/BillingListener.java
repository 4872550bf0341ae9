package app.billing;

public abstract interface BillingListener
{
  public abstract void onAcknowledgeResult(com.android.billingclient.api.h_2 result, com.android.billingclient.api.p_2 purchase, String skuId);

  public abstract void onReady();

  public abstract void onResponseCode(int responseCode);

  public abstract void onSkuChanged(String skuCode, String skuId);

  public abstract void onErrorMessage(String msg);
}

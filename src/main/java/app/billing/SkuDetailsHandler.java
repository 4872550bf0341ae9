/*
 * Receives SKU detail query results for one SkuDetailsQueryTask. On code 0 with a list, it caches
 * each entry in the manager's skuDetailsMap keyed by SKU. It then forwards the raw result to the
 * task's listener.
 */
package app.billing;

import java.util.List;

import strings.StringDecoder;

class SkuDetailsHandler
  implements com.android.billingclient.api.SkuDetailsResponseListener
{
  final SkuDetailsQueryTask queryTask;

  SkuDetailsHandler(SkuDetailsQueryTask task)
  {
    this.queryTask = task;
  }

  @Override
  public void onSkuDetailsResponse(com.android.billingclient.api.BillingResult result, List<com.android.billingclient.api.SkuDetails> skuDetailsList)
  {
    if ((result.getResponseCode() == 0) && (skuDetailsList != null))
    {
      // Holds the map lock for the whole batch, so the manager's getters cannot read a partly
      // filled batch.
      synchronized (this.queryTask.manager.skuDetailsMap)
      {
        for (com.android.billingclient.api.SkuDetails details : skuDetailsList)
        {
          Logger.debug(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], "") + details);
          this.queryTask.manager.skuDetailsMap.put(details.getSku(), details);
        }
      }
    }
    // Forwarded whether or not the query succeeded, and even when the list is null.
    this.queryTask.listener.onSkuDetailsResponse(result, skuDetailsList);
  }
}

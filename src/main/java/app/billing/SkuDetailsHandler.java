package app.billing;

import java.util.List;

import strings.StringDecoder;

class SkuDetailsHandler
  implements com.android.billingclient.api.w_2
{
  final SkuDetailsQueryTask queryTask;

  SkuDetailsHandler(SkuDetailsQueryTask task)
  {
    this.queryTask = task;
  }

  @Override
  public void b(com.android.billingclient.api.h_2 result, List<com.android.billingclient.api.u_2> skuDetailsList)
  {
    if ((result.getResponseCode() == 0) && (skuDetailsList != null))
    {
      synchronized (this.queryTask.manager.skuDetailsMap)
      {
        for (com.android.billingclient.api.u_2 details : skuDetailsList)
        {
          Logger.debug(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], "") + details);
          this.queryTask.manager.skuDetailsMap.put(details.getSku(), details);
        }
      }
    }
    this.queryTask.listener.b(result, skuDetailsList);
  }
}

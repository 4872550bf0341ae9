/*
 * Wraps a Play Billing client for one Activity. It connects at construction, caches SKU details,
 * launches purchase flows and settles completed purchases. Requests go through runWhenConnected,
 * so each task runs on the live connection or is handed to a new connection attempt. Purchases
 * from the purchase flow and from purchase queries both pass through onPurchasesUpdated, which
 * consumes one-time items and acknowledges subscriptions; outcomes go to the BillingCallback.
 * skuDetailsMap is shared with SkuDetailsHandler, and the code here locks on the map itself
 * whenever it reads or writes it.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.PurchaseItem;
import strings.StringDecoder;

public class BillingManager
  implements com.android.billingclient.api.PurchasesUpdatedListener
{
  private static String TAG = StringDecoder.decode(new byte[0], "");
  private static final String STATIC_TEXT = StringDecoder.decode(new byte[0], "");

  public static final int UNKNOWN_CODE = -1;
  private final Activity mActivity;
  final BillingCallback listener;
  com.android.billingclient.api.BillingClient billingClient;
  /**
   * Purchase tokens already submitted through consume(). The set is created lazily on first use,
   * and a token already in it is skipped.
   */
  private Set<String> tokensToBeConsumed;
  /**
   * Read by runWhenConnected to decide between running a task now and starting a connection first.
   */
  boolean isServiceConnected;
  /**
   * Holds purchases whose consumption succeeded. handleQueryPurchases clears it before replaying a
   * fresh purchase list.
   */
  final Set<com.android.billingclient.api.Purchase> handledPurchases = new HashSet<>();
  /**
   * SKU details keyed by SKU code, filled by SkuDetailsHandler. Guarded by synchronizing on the
   * map itself.
   */
  final Map<String, com.android.billingclient.api.SkuDetails> skuDetailsMap = new HashMap<>();
  /**
   * Starts at -1. hasSubscriptionSupport, and so every purchase launch, requires it to be 0.
   */
  int subscriptionState = -1;
  /**
   * SKUs passed to querySkuDetails, split by type. isSubscriptionSku falls back to the
   * subscription set when no details are cached.
   */
  private Set<String> mInAppSkus = new ArraySet<>();
  private Set<String> mSubscriptionSkus = new ArraySet<>();

  public BillingManager(Activity activity, BillingCallback cb)
  {
    Logger.debug(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
    this.mActivity = activity;
    this.listener = cb;
    // Pending purchases are enabled, and this manager receives purchase updates through
    // onPurchasesUpdated.
    this.billingClient = com.android.billingclient.api.BillingClient.newBuilder(this.mActivity).enablePendingPurchases().setListener(this).build();
    Logger.debug(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
    // The connection starts immediately. SetupRunnable is handed to it so it can report
    // onSetupFinished to the callback.
    startServiceConnection(new SetupRunnable(this));
  }

  // Runs the request right away when connected, otherwise after (re)connecting.
  private void runWhenConnected(Runnable onSetupFinished)
  {
    if (this.isServiceConnected)
    {
      onSetupFinished.run();
      return;
    }
    // The task is not run here. It is passed on to the connection listener along with the new
    // connection attempt.
    startServiceConnection(onSetupFinished);
  }

  /**
   * Response code 0 (OK) means the queried feature is supported. Any other code is logged and
   * yields false.
   */
  public boolean checkFeatureSupport()
  {
    com.android.billingclient.api.BillingResult featureSupported = this.billingClient.isFeatureSupported(StringDecoder.decode(new byte[0], ""));
    if (featureSupported.getResponseCode() != 0)
      Logger.debug(TAG, StringDecoder.decode(new byte[0], "") + featureSupported.getResponseCode());
    return featureSupported.getResponseCode() == 0;
  }

  /**
   * Ends the connection and drops the client only when it is ready. A client that is not ready is
   * left in place.
   */
  public void destroy()
  {
    Logger.debug(TAG, StringDecoder.decode(new byte[0], ""));
    com.android.billingclient.api.BillingClient client = this.billingClient;
    if ((client != null) && (client.isReady()))
    {
      this.billingClient.endConnection();
      this.billingClient = null;
    }
  }

  /**
   * Returns the cached details' price currency code, or an empty string when the SKU has no cached
   * details.
   */
  public String getSkuDescription(String skuCode)
  {
    synchronized (this.skuDetailsMap)
    {
      if (this.skuDetailsMap.containsKey(skuCode))
      {
        com.android.billingclient.api.SkuDetails details = this.skuDetailsMap.get(skuCode);
        if (details != null)
          return details.getPriceCurrencyCode();
      }
      return "";
    }
  }

  /**
   * Price in micros: for example, 990000 stands for 0.99 in the SKU's currency. Returns 0 when
   * nothing is cached.
   */
  public long getSkuPriceMicros(String skuCode)
  {
    synchronized (this.skuDetailsMap)
    {
      if (this.skuDetailsMap.containsKey(skuCode))
      {
        com.android.billingclient.api.SkuDetails details = this.skuDetailsMap.get(skuCode);
        if (details != null)
          return details.getPriceAmountMicros();
      }
      return 0L;
    }
  }

  public String getSkuTitle(String skuCode)
  {
    synchronized (this.skuDetailsMap)
    {
      if (this.skuDetailsMap.containsKey(skuCode))
      {
        com.android.billingclient.api.SkuDetails details = this.skuDetailsMap.get(skuCode);
        if (details != null)
          return details.getTitle();
      }
      return "";
    }
  }

  /**
   * Returns null when the SKU has no cached details.
   */
  public com.android.billingclient.api.SkuDetails getSkuDetails(String skuCode)
  {
    synchronized (this.skuDetailsMap)
    {
      if (this.skuDetailsMap.containsKey(skuCode))
        return this.skuDetailsMap.get(skuCode);
      return null;
    }
  }

  public String getSkuPrice(String skuCode)
  {
    synchronized (this.skuDetailsMap)
    {
      if (this.skuDetailsMap.containsKey(skuCode))
      {
        com.android.billingclient.api.SkuDetails details = this.skuDetailsMap.get(skuCode);
        if (details != null)
          return details.getPrice();
      }
      return "";
    }
  }

  /**
   * Queues a consume for the token through runWhenConnected. A token already recorded in
   * tokensToBeConsumed is logged and skipped.
   */
  public void consume(String purchaseToken, String developerPayload)
  {
    Set<String> tokens = this.tokensToBeConsumed;
    // On the first call this creates the set. The token is then added below, the same as on any
    // later call.
    if (tokens == null)
      this.tokensToBeConsumed = new HashSet<>();
    else if (tokens.contains(purchaseToken))
    {
      Logger.verbose(TAG, StringDecoder.decode(new byte[0], ""));
      return;
    }
    this.tokensToBeConsumed.add(purchaseToken);
    TokenConsumeListener consumeListener = new TokenConsumeListener(this);
    runWhenConnected(new ConsumeRunnable(this, purchaseToken, consumeListener));
  }

  public Context getContext()
  {
    return this.mActivity;
  }

  boolean hasSubscriptionSupport()
  {
    return this.subscriptionState == 0;
  }

  /**
   * Cached details decide by their type. Without them, the SKU counts as a subscription if
   * querySkuDetails registered it as one or if it starts with a fixed prefix.
   */
  public boolean isSubscriptionSku(String sku)
  {
    synchronized (this.skuDetailsMap)
    {
      if (this.skuDetailsMap.containsKey(sku))
        return TextUtils.equals(this.skuDetailsMap.get(sku).getType(), StringDecoder.decode(new byte[0], ""));
      return this.mSubscriptionSkus.contains(sku) || sku.startsWith(StringDecoder.decode(new byte[0], ""));
    }
  }

  /**
   * Classifies the purchase by its first SKU only, using the same rules as isSubscriptionSku. A
   * purchase with no SKUs is treated as one-time.
   */
  public boolean isSubscriptionPurchase(com.android.billingclient.api.Purchase purchase)
  {
    synchronized (this.skuDetailsMap)
    {
      ArrayList<String> skus = purchase.getSkus();
      if (skus.isEmpty())
        return false;
      String sku = skus.get(0);
      if (this.skuDetailsMap.containsKey(sku))
        return TextUtils.equals(this.skuDetailsMap.get(sku).getType(), StringDecoder.decode(new byte[0], ""));
      return this.mSubscriptionSkus.contains(sku) || sku.startsWith(StringDecoder.decode(new byte[0], ""));
    }
  }

  /**
   * Replays a successful query through onPurchasesUpdated with a synthesized OK result, so queried
   * purchases take the same acknowledge-or-consume path as new ones. A failed query, or a null
   * client, is only logged.
   */
  final void handleQueryPurchases(com.android.billingclient.api.Purchase.PurchasesResult purchasesResult)
  {
    if ((this.billingClient != null) && (purchasesResult.getResponseCode() == 0))
    {
      Logger.debug(TAG, StringDecoder.decode(new byte[0], ""));
      // Cleared first, so that the set reflects only purchases settled from this latest list.
      this.handledPurchases.clear();
      com.android.billingclient.api.BillingResult.Builder resultBuilder = com.android.billingclient.api.BillingResult.newBuilder();
      resultBuilder.setResponseCode(0);
      onPurchasesUpdated(resultBuilder.build(), purchasesResult.getPurchasesList());
      return;
    }
    Logger.debug(TAG, StringDecoder.decode(new byte[0], "")
        + purchasesResult.getResponseCode() + StringDecoder.decode(new byte[0], ""));
  }

  public boolean launchBillingFlow(com.android.billingclient.api.SkuDetails skuDetails, String oldSku, String prorationMode)
  {
    // Returns false without launching while subscriptionState is not 0. This applies to one-time
    // items too.
    if (!hasSubscriptionSupport())
      return false;
    Log.v(TAG, StringDecoder.decode(new byte[0], "") + oldSku
        + StringDecoder.decode(new byte[0], "") + prorationMode);
    com.android.billingclient.api.BillingFlowParams flowParams;

    // The replacement parameters are applied only when oldSku and prorationMode are both
    // non-empty. Otherwise a plain purchase is launched, as startPurchase does by passing empty
    // strings.
    if ((!TextUtils.isEmpty(oldSku)) && (!TextUtils.isEmpty(prorationMode)))
    {
      flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails(skuDetails).setOldSku(oldSku).setProrationMode(prorationMode).build();
    }
    else
    {
      flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
    }
    // True only when the launch itself returns OK. The purchase outcome arrives later in
    // onPurchasesUpdated.
    return this.billingClient.launchBillingFlow(this.mActivity, flowParams).getResponseCode() == 0;
  }

  /**
   * Looks up cached details while holding the map lock. An SKU whose details have not been cached
   * returns false.
   */
  public boolean launchPurchaseFlow(String sku, String activeSku, String prorationMode)
  {
    synchronized (this.skuDetailsMap)
    {
      if (!this.skuDetailsMap.containsKey(sku))
        return false;
      return launchBillingFlow(this.skuDetailsMap.get(sku), activeSku, prorationMode);
    }
  }

  public void startServiceConnection(Runnable onSetupFinished)
  {
    // Each call begins a new connection attempt and hands onSetupFinished to BillingSetupListener.
    this.billingClient.startConnection(new BillingSetupListener(this, onSetupFinished));
  }

  @Override
  public void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, @Nullable List<com.android.billingclient.api.Purchase> purchases)
  {
    // The callback always receives the raw code first. Code 0 with a list settles each purchase.
    // Code 1 (user cancelled) shows a short toast. Anything else, including 0 with a null list, is
    // only logged.
    int responseCode = result.getResponseCode();
    this.listener.onResponseCode(responseCode);
    if ((responseCode == 0) && (purchases != null))
    {
      for (com.android.billingclient.api.Purchase purchase : purchases)
        handlePurchase(purchase);
    }
    else if (responseCode == 1)
    {
      Logger.debug(TAG, StringDecoder.decode(new byte[0], ""));
      Toast.makeText(this.mActivity, StringDecoder.decode(new byte[0], ""), 0).show();
    }
    else
    {
      Logger.debug(TAG, StringDecoder.decode(new byte[0], "") + responseCode + result.getDebugMessage());
    }
  }

  public void queryAllPurchases()
  {
    runWhenConnected(new PurchaseRefreshTask(this));
  }

  public void querySkuDetails(String skuType, List<String> skuList, com.android.billingclient.api.SkuDetailsResponseListener listener)
  {
    // A type equal to the in-app constant records the SKUs in mInAppSkus. Any other type records
    // them in mSubscriptionSkus.
    if (TextUtils.equals(StringDecoder.decode(new byte[0], ""), skuType))
      this.mInAppSkus.addAll(skuList);
    else
      this.mSubscriptionSkus.addAll(skuList);
    runWhenConnected(new SkuDetailsQueryTask(this, skuList, skuType, listener));
  }

  public void queryPurchase(String skuType)
  {
    runWhenConnected(new PurchaseQueryTask(this, skuType));
  }

  public boolean startPurchase(String sku)
  {
    return launchPurchaseFlow(sku, "", "");
  }

  public boolean startPurchaseWithDetails(com.android.billingclient.api.SkuDetails skuDetails)
  {
    return launchBillingFlow(skuDetails, "", "");
  }

  /**
   * Only purchases in state 1 (purchased) are settled. Subscriptions are acknowledged, and
   * everything else is consumed so it can be bought again.
   */
  private void handlePurchase(com.android.billingclient.api.Purchase purchase)
  {
    PurchaseItem json = new PurchaseItem();
    json.uid = BillingState.UID;
    if ((purchase.getSkus() != null) && (!purchase.getSkus().isEmpty()))
      json.sku = ((String)purchase.getSkus().get(0));
    Logger.debug(TAG, String.format(StringDecoder.decode(new byte[0], ""),
        Boolean.valueOf(purchase.isAcknowledged()), Integer.valueOf(purchase.getPurchaseState()), purchase.getOriginalJson()));
    // Pending (2) or unspecified (0) purchases return here without being acknowledged or consumed.
    if (purchase.getPurchaseState() != 1)
      return;
    if (isSubscriptionPurchase(purchase))
    {
      com.android.billingclient.api.AcknowledgePurchaseParams ackParams = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
      this.billingClient.acknowledgePurchase(ackParams, new PurchaseAckListener(this, purchase));
    }
    else
    {
      com.android.billingclient.api.ConsumeParams consumeParams = com.android.billingclient.api.ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
      this.billingClient.consumeAsync(consumeParams, new ConsumeCallback(this, purchase));
    }
    Logger.debug(TAG, StringDecoder.decode(new byte[0], "") + purchase
        + StringDecoder.decode(new byte[0], "") + purchase.getSignature()
        + purchase.isAutoRenewing());
  }

  public int getSubscriptionState()
  {
    return this.subscriptionState;
  }

  public static abstract interface ResultListener
  {
    public abstract void onResult(int code);
  }

  /**
   * Receives the manager's notifications: raw response codes, setup completion, settled purchases
   * and per-SKU errors.
   */
  public static abstract interface BillingCallback
  {
    public abstract void onResponseCode(int code);

    public abstract void onAcknowledgeResult(com.android.billingclient.api.BillingResult result, com.android.billingclient.api.Purchase purchase, String skuCode);

    public abstract void onSetupFinished();

    public abstract void onPurchaseAcknowledged(com.android.billingclient.api.Purchase purchase);

    public abstract void onSkuError(String skuCode, int responseCode);
  }
}

/*
 * Coordinates in-app purchases between the platform billing layer (BillingFacade), a server
 * reached through PomeloBridge, and the ad/offer delegate. A logged-in state change triggers a
 * product-list request; the returned trades are registered as SKUs with the billing layer, and
 * then any purchases still awaiting verification are resubmitted. New platform purchases arrive
 * through onSkuChanged and are sent to the server for verification. While they wait, they are kept
 * in a per-SKU pending map that is written to a file on pause and merged back on resume. Server
 * pushes carry purchase lists and status updates, which become cached items or orders for
 * AdDelegate; a locally persisted set of claimed order ids keeps repeats out.
 */
package app.rewards;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import ads6.AdDelegate;
import app.adjust.AdjustHelper;
import app.billing.BillingFacade;
import app.billing.BillingListener;
import app.billing.BillingState;
import strings.StringDecoder;
import app.device.Logger;
import app.device.Tracker;
import app.device2.AppUtils;
import app.core.DebugLog;
import app.model.ExchangeData;
import model.Message;
import net.ResponseBase;
import app.request.ConsumeRequest;
import app.request.ProductRequest;
import app.request.ProductVerifyRequest;
import app.request.ProductVerifyRequest.ProductVerifyPayload;
import app.request.PurchaseRequest;
import app.request.VerifyRequest;
import app.request.VerifyRequest.VerifyPayload;
import app.response.PurchaseList;
import app.response.PurchaseList.PurchaseRecord;
import app.response.PurchaseStatus;
import app.response.PurchaseStatus.PurchaseStatusItem;
import app.session.SessionManager;
import ads.pomelo.PomeloBridge;
import analytics.RevenueTracker;
import analytics2.CrashReporter;
import events.EventBus;
import events.EventCodes;
import app.connection.ConnectionManager;
import events.EventListener;
import com.unity3d.sdk.core.CachedItem;
import com.unity3d.sdk.core.SdkStateChecks;
import com.unity3d.sdk.core.PurchaseReceipt;
import com.unity3d.sdk.core.SdkInitializer;
import com.unity3d.sdk.core.AppRuntime;
import com.unity3d.sdk.core.OrderData;

/**
 * 充值流程管理器。
 */
public class BillingManager implements BillingListener, EventListener {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static BillingManager INSTANCE;

    private final boolean ready = false;
    /**
     * Last successful product-list payload; null until onProductList accepts a response, and
     * findOrderId and onReady return early while it is null.
     */
    private ExchangeData.Payload productResponse;
    //按商品编号保存待校验的充值数据
    final Map<String, VerifyPayload> pendingPurchases = new HashMap<>();
    //待处理充值记录列表
    private final List<PurchaseRecord> pendingRecords = new LinkedList<>();
    /**
     * Server purchase records keyed by SKU, filled by handlePurchaseList; a later record for the
     * same SKU replaces the earlier one, and handlePurchaseRequest reads it to skip a server round
     * trip while the record is unexpired.
     */
    private final Map<String, PurchaseRecord> recordsByProductId = new HashMap<>();

    public BillingManager() {
    }

    /**
     * 上报充值结果
     *
     * @param orderId  订单编号
     */
    private void reportConsume(String orderId, boolean checkClaimed) {
        // The claimed set is reloaded from the file on every call; with checkClaimed true, an id
        // already in it returns without sending anything.
        HashSet<String> claimedOrders = loadConsumedSet();
        if (checkClaimed && claimedOrders.contains(orderId)) {
            return;
        }
        // A non-numeric id leaves -1, and a parsed negative id such as "-5" is also below zero, so
        // both are logged and dropped; "12" becomes 12 and continues.
        long lOrderId = -1;
        try {
            lOrderId = Long.parseLong(orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lOrderId < 0) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // The id is recorded and persisted before the request is sent, so later checked calls skip
        // it whatever the server answers; the reply goes to ErrorCallback.
        claimedOrders.add(orderId);
        saveConsumedSet(claimedOrders);
        ConsumeRequest request = new ConsumeRequest();
        request.id = lOrderId;
        PomeloBridge.getInstance().sendRequest(StringDecoder.decode(new byte[]{}, ""), request, new ErrorCallback(this));
    }

    /**
     * Maps a SKU to the server trade id: sub selects the sells list instead of buys, trades with a
     * null region are skipped, and the first label match wins. For example, with buys holding one
     * trade {id 7, label "a"}, ("a", false) returns 7 and ("a", true) searches sells instead. It
     * returns -1 when no list is loaded, the list is empty, or nothing matches.
     */
    private long findOrderId(String skuId, boolean sub) {
        if (null == productResponse) {
            return -1;
        }
        List<ExchangeData.Trade> trades = productResponse.buys;
        if (sub) {
            trades = productResponse.sells;
        }
        if (null == trades || trades.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < trades.size(); i++) {
            ExchangeData.Trade trade = trades.get(i);
            if (trade.region != null && TextUtils.equals(trade.region.label, skuId)) {
                return trade.id;
            }
        }
        return -1;
    }

    private void saveConsumedSet(HashSet<String> claimedOrders) {
        try {
            // The set is serialized with the shared Gson instance; any exception from serializing
            // or writing is ignored, leaving the previous file contents.
            String json = SdkInitializer.getGson().toJson(claimedOrders);
            AppUtils.writeFile(AppRuntime.getContext(), StringDecoder.decode(new byte[]{}, ""), json, true);
        } catch (Exception e) {
        }
    }

    /**
     * Returns a new set on each call; a missing or unparsable file or a null parse result yields
     * an empty set, so callers must pass changes to saveConsumedSet to keep them.
     */
    private HashSet<String> loadConsumedSet() {
        try {
            String t = AppUtils.readFile(AppRuntime.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            HashSet<String> claimedOrders = SdkInitializer.getGson().fromJson(t, new StringSetType(this).getType());
            if (claimedOrders == null) {
                claimedOrders = new HashSet<>();
            }
            return claimedOrders;
        } catch (Exception e) {
        }
        return new HashSet<>();
    }

    /**
     * Only the logged-in state acts, by fetching the product list; all other states are ignored.
     */
    private void handleEvent(int event) {
        switch (event) {
            case ConnectionManager.ConnectionState.LOGGED_IN:
                requestProducts();
                break;
        }
    }

    /**
     * Asks the server for two SKU types in one request; the reply is handled by ExchangeCallback.
     */
    private void requestProducts() {
        ProductRequest request = new ProductRequest();
        List<String> skuTypes = new LinkedList<>();
        skuTypes.add(StringDecoder.decode(new byte[]{}, ""));
        skuTypes.add(StringDecoder.decode(new byte[]{}, ""));
        request.types = skuTypes;
        PomeloBridge.getInstance().sendRequest(StringDecoder.decode(new byte[]{}, ""), request, new ExchangeCallback(this));
    }

    /**
     * Writes the pending map and clears it from memory only after a non-empty JSON string is
     * written. Gson turns an empty map into "{}", so an empty map still overwrites the file. If
     * the write throws, the clear is skipped and the entries stay in memory.
     */
    private void savePending() {
        try {
            if (null != pendingPurchases) {
                String json = SdkInitializer.getGson().toJson(pendingPurchases);
                if (!TextUtils.isEmpty(json)) {
                    AppUtils.writeFile(AppRuntime.getContext(), StringDecoder.decode(new byte[]{}, ""), json, true);
                    pendingPurchases.clear();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Merges file entries into the in-memory map with putAll, so a file entry replaces an
     * in-memory entry for the same SKU. The file is read but not removed here, so its entries
     * return on every resume until savePending overwrites it.
     */
    private void restorePending() {
        try {
            String t = AppUtils.readFile(AppRuntime.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(t)) {
                HashMap<String, VerifyPayload> purchases = SdkInitializer.getGson().fromJson(t, new StringMapType(this).getType());
                if (null != purchases && !purchases.isEmpty()) {
                    pendingPurchases.putAll(purchases);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 重新提交尚未完成校验的充值数据
     */
    private void flushPending() {
        if (null != pendingPurchases && !pendingPurchases.isEmpty()) {
            // Iterates over a copy because verifyPurchase puts the SKU back into pendingPurchases;
            // changing the map being iterated would throw ConcurrentModificationException.
            Iterator<Map.Entry<String, VerifyPayload>> iterator = new HashMap<>(pendingPurchases).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, VerifyPayload> entry = iterator.next();
                // The entry is removed first and then re-added by verifyPurchase when its data
                // parses with a SKU, so it stays pending until a status-3 push removes it.
                pendingPurchases.remove(entry.getKey());
                VerifyPayload payload = entry.getValue();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                verifyPurchase(payload.purchaseData, payload.signature);
                iterator.remove();
            }
        }
    }

    /**
     * Runs on ERROR_TEXT events. It drops records whose expireTime is earlier than the server
     * elapsed clock, and asks the billing layer to restore purchases only if at least one record
     * was removed.
     */
    private void removeExpired() {
        try {
            if (pendingRecords.size() <= 0) {
                return;
            }
            boolean removed = false;
            Iterator<PurchaseRecord> iterator = pendingRecords.iterator();
            while (iterator.hasNext()) {
                PurchaseRecord record = iterator.next();
                if (record.expireTime < ServerTimeClock.getInstance().getElapsedTime()) {
                    removed = true;
                    iterator.remove();
                }
            }
            if (removed) {
                BillingFacade.restorePurchases();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取充值实例对象
     */
    public static BillingManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BillingManager();
        }
        return INSTANCE;
    }

    /**
     * 申请充值商品，可能是一次性点数或订阅
     *
     * @param skuId     产品编号
     * @param messageId 消息编号
     */
    public void startPurchase(String skuId, String messageId) {
        // When isPurchased reports true for the SKU, the alternate route and the sells list are
        // used; otherwise the default route and the buys list are.
        boolean isSubs = BillingFacade.isPurchased(skuId);
        String type = StringDecoder.decode(new byte[]{}, "");
        if (isSubs) {
            type = StringDecoder.decode(new byte[]{}, "");
        }
        long orderId = findOrderId(skuId, isSubs);
        // A negative id means the SKU is not in the loaded product list or no list is loaded yet;
        // the error is logged and no request is sent.
        if (orderId < 0) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        PurchaseRequest purchaseRequest = new PurchaseRequest();
        purchaseRequest.tradeId = orderId;
        if (!TextUtils.isEmpty(messageId)) {
            purchaseRequest.messageId = messageId;
        }
        // ClaimResultCallback receives the SKU along with the server reply; messageId is attached
        // only when it is non-empty.
        PomeloBridge.getInstance().sendRequest(type, purchaseRequest, new ClaimResultCallback(this, skuId));
    }

    /**
     * 将充值数据发送到服务器校验
     */
    private void verifyPurchase(String jsonData, String signature) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        Tracker.sendIntEventFlagged(StringDecoder.decode(new byte[]{}, ""), 1, true);
        VerifyPayload payload = new VerifyPayload();
        try {
            payload.purchaseData = jsonData;
            payload.signature = signature;
            payload.packageName = AppRuntime.getContext().getPackageName();
            // skuId stays null if the purchase JSON does not parse; the verify request is still
            // sent, but nothing is stored for later resubmission.
            String skuId = null;
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                skuId = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
                String priceData = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
                if (!TextUtils.isEmpty(priceData)) {
                    // The value from the billing layer is divided by 1,000,000, so 4,990,000
                    // becomes 4.99.
                    payload.price = BillingFacade.getPurchaseTime(priceData) / 1000000d;
                    payload.currency = BillingFacade.getSignature(priceData);
                }
                if (!TextUtils.isEmpty(skuId)) {
                    // The payload is stored before sending, so flushPending can resubmit it after
                    // the next product list; a second purchase of the same SKU overwrites the
                    // first.
                    pendingPurchases.put(skuId, payload);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            VerifyRequest verifyRequest = new VerifyRequest();
            verifyRequest.payload = payload;
            // The second tracker event is sent only when sendRequest returns true; RemoveCallback
            // gets the SKU, which may be null.
            if (PomeloBridge.getInstance().sendRequest(StringDecoder.decode(new byte[]{}, ""), verifyRequest, new RemoveCallback(this, skuId))
            ) {
                Tracker.sendIntEventFlagged(StringDecoder.decode(new byte[]{}, ""), 1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理服务端返回的充值商品列表
     */
    final void onProductList(String jsonStr) {
        ResponseBase response = SdkInitializer.getGson().fromJson(jsonStr, ExchangeData.class);
        // A non-zero code logs the server message and returns, leaving any earlier productResponse
        // in place.
        if (response.code != 0) {
            Log.e(TAG, response.message);
            return;
        }
        Object data = response.data;
        if (null == data) {
            return;
        }
        productResponse = (ExchangeData.Payload) data;
        List<ExchangeData.Trade> buys = productResponse.buys;
        List<ExchangeData.Trade> sells = productResponse.sells;
        String[] buySkus = null;
        String[] sellSkus = null;

        // Each array slot matches the trade at the same index; a trade with a null region leaves a
        // null slot rather than shifting later labels.
        if (null != buys && buys.size() > 0) {
            buySkus = new String[buys.size()];
            for (int i = 0; i < buys.size(); i++) {
                if (buys.get(i).region != null) {
                    buySkus[i] = buys.get(i).region.label;
                }
            }
        }
        if (null != sells && sells.size() > 0) {
            sellSkus = new String[sells.size()];
            for (int i = 0; i < sells.size(); i++) {
                if (sells.get(i).region != null) {
                    sellSkus[i] = sells.get(i).region.label;
                }
            }
        }
        //设置用户编号和商品列表
        if (null != buySkus || null != sellSkus) {
            BillingFacade.setUserId("" + SessionManager.getInstance().getUid());
            BillingFacade.setSkus(buySkus, sellSkus);
        }
        // Restoring and resubmitting run after every accepted list, even an empty one;
        // flushPending therefore resends pending verifications only once products are known.
        BillingFacade.restorePurchases();
        flushPending();
    }

    /**
     * 处理充值请求；商品已有未过期记录时直接加入待处理列表，否则请求服务器校验
     */
    private void handlePurchaseRequest(String data) {
        // Reached from onErrorMessage with purchase JSON; a cached unexpired record for the SKU
        // short-circuits the server call.
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, "") + data);
        String skuId = null;
        try {
            JSONObject jsonData = new JSONObject(data);
            // getString throws when the key is missing, which leaves skuId null, skips the cache
            // check and sends the request without price or currency.
            skuId = jsonData.getString(StringDecoder.decode(new byte[]{}, ""));

            if (null != recordsByProductId && !recordsByProductId.isEmpty()) {
                PurchaseRecord record = recordsByProductId.get(skuId);
                // A record counts as valid while expireTime is at or after the server elapsed
                // time; such a record is queued locally and no request is sent.
                if (null != record && record.expireTime >= ServerTimeClock.getInstance().getElapsedTime()) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    addPending(record);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Tracker.sendIntEventFlagged(StringDecoder.decode(new byte[]{}, ""), 1, true);
        ProductVerifyRequest request = new ProductVerifyRequest();
        ProductVerifyPayload payload = new ProductVerifyPayload();

        if (!TextUtils.isEmpty(skuId)) {
            // Uses the same micro-unit scaling as verifyPurchase, keyed by the SKU.
            payload.price = BillingFacade.getPurchaseTime(skuId) / 1000000d;
            payload.currency = BillingFacade.getSignature(skuId);
        }
        request.payload = payload;
        payload.purchaseData = data;
        // The raw request data is sent as purchaseData, and ClaimCallback handles the reply; the
        // second tracker event fires only when sendRequest returns true.
        if (PomeloBridge.getInstance().sendRequest(StringDecoder.decode(new byte[]{}, ""), request, new ClaimCallback(this))
        ) {
            Tracker.sendIntEventFlagged(StringDecoder.decode(new byte[]{}, ""), 1, true);
        }
    }

    private void handlePurchaseList(String data) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Every record becomes a CachedItem for AdDelegate. The order id is sent as a decimal
        // string, and the message id is carried in refreshToken.
        PurchaseList purchaseList = SdkInitializer.getGson().fromJson(data, PurchaseList.class);
        if (null == purchaseList || null == purchaseList.items) {
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        List<CachedItem> items = new LinkedList<>();
        for (PurchaseRecord record : purchaseList.items) {
            CachedItem item = new CachedItem();
            item.id = record.skuId;
            item.orderId = record.id + "";
            item.accessToken = record.token;
            item.expireTime = record.expireTime;
            item.refreshToken = record.messageId;
            try {
                JSONObject object = new JSONObject(record.payload);
                String json = object.toString();
                // The payload is re-serialized through JSONObject and Base64-encoded without line
                // breaks; if it fails to parse, the item is still added with no payload.
                item.payload = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
            items.add(item);
            // Each record is both cached by SKU and offered to the pending list, where addPending
            // keeps only unexpired ones.
            recordsByProductId.put(record.skuId, record);
            addPending(record);
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdDelegate.getInstance().onOfferListReceived(items);
    }

    private void handlePurchaseStatus(String data) {
        // Handles two shapes: an item list, or a single status with the echoed request. A null
        // parse result throws on the next line, and onEvent catches and reports the exception.
        PurchaseStatus status = SdkInitializer.getGson().fromJson(data, PurchaseStatus.class);
        if (status.items != null) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            HashSet<String> claimedOrders = loadConsumedSet();
            List<OrderData> orders = new LinkedList<>();
            for (PurchaseStatusItem statusItem : status.items) {
                // Status 1 becomes an order unless its id is already in the claimed set; a claimed
                // id is logged, reported and skipped.
                if (statusItem.status == 1) {
                    if (claimedOrders.contains(statusItem.id + "")) {
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + statusItem.id);
                        CrashReporter.reportError(StringDecoder.decode(new byte[]{}, "") + statusItem.id);
                        continue;
                    }
                    OrderData queryOrder = new OrderData();
                    queryOrder.id = statusItem.skuId;
                    queryOrder.orderId = statusItem.id + "";
                    queryOrder.extraA = statusItem.token;
                    queryOrder.extraB = statusItem.messageId;
                    try {
                        JSONObject object = new JSONObject(statusItem.payload);
                        String json = object.toString();
                        queryOrder.extraC = Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    orders.add(queryOrder);
                } else if (statusItem.status == 3) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

                    try {
                        JSONObject object = new JSONObject(statusItem.payload);
                        JSONObject jsonObject = object.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                        String skuId = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""));
                        if (null != pendingPurchases) {
                            pendingPurchases.remove(skuId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            // The order list is delivered even when it is empty.
            AdDelegate.getInstance().onAdRecordsReceived(orders);
        } else {
            // In the single form, status 3 drops the pending entry for the SKU found in the echoed
            // purchaseData; any other code is only logged.
            if (status.status == 3) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                try {
                    JSONObject object = new JSONObject(status.request.payload.purchaseData);
                    String skuId = object.optString(StringDecoder.decode(new byte[]{}, ""));
                    if (null != pendingPurchases) {
                        pendingPurchases.remove(skuId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + status.status);
            }
        }
    }

    /**
     * Null records are ignored, and only records with expireTime at or after server elapsed time
     * are added while holding the list's lock.
     */
    private void addPending(PurchaseRecord record) {
        if (null == record) {
            return;
        }

        synchronized (pendingRecords) {
            if (record.expireTime >= ServerTimeClock.getInstance().getElapsedTime()) {
                pendingRecords.add(record);
                Logger.d(TAG, StringDecoder.decode(new byte[]{}, "") + record.skuId);
            } else {
                Logger.d(TAG, StringDecoder.decode(new byte[]{}, "") + record.skuId);
            }
        }
    }

    /**
     * 检查可用性
     */
    public boolean isAvailable() {
        return BillingFacade.isBillingReady();
    }

    @Override
    public void onErrorMessage(String error) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            handlePurchaseRequest(error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the claimed-set check, so an id already reported is ignored; the id must parse as a
     * non-negative long to be sent.
     */
    public void consumeOrder(String messageId) {
        reportConsume(messageId, true);
    }

    @Override
    public void onEvent(int eventType, Object message) {
        // BILLING_PUSH is dispatched by message route; STATE_CHANGED carries an Integer state;
        // ERROR_TEXT prunes expired records. Other event types do nothing here.
        switch (eventType) {
            case EventCodes.BILLING_PUSH:
                Message message2 = (Message) message;
                try {
                    String route = message2.route;
                    if (route.equals(StringDecoder.decode(new byte[]{}, ""))) {
                        handlePurchaseStatus(message2.body);
                    } else if (route.equals(StringDecoder.decode(new byte[]{}, ""))) {
                        handlePurchaseList(message2.body);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from a push handler, including a malformed body, is logged and
                    // reported with its message instead of propagating.
                    CrashReporter.reportError(StringDecoder.decode(new byte[]{}, "") + e.getMessage());
                }
                break;
            case EventCodes.STATE_CHANGED:
                handleEvent((Integer) message);
                break;
            case EventCodes.ERROR_TEXT:
                removeExpired();
                break;
        }
    }

    /**
     * Must run before billing callbacks or events are expected: it makes this object the billing
     * listener and subscribes it to four event codes.
     */
    public void registerListeners(Activity activity) {
        BillingFacade.initialize(activity, this);
        EventBus.getInstance().register(this, EventCodes.PUSH);
        EventBus.getInstance().register(this, EventCodes.BILLING_PUSH);
        EventBus.getInstance().register(this, EventCodes.STATE_CHANGED);
        EventBus.getInstance().register(this, EventCodes.ERROR_TEXT);
    }

    public void init() {
    }

    @Override
    public void onSkuChanged(String skuId, String purchase) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        verifyPurchase(skuId, purchase);
    }

    /**
     * Persists and clears pending verifications; onResume merges them back.
     */
    public void onPause(Activity activity) {
        savePending();
    }

    public void onResume(Activity activity) {
        restorePending();
    }

    @Override
    public void onReady() {
        // With no product list yet, nothing is published, and this method does not retry.
        if (null == productResponse) {
            return;
        }
        if (null != productResponse.buys) {
            List<PurchaseReceipt> skuList = new LinkedList<>();
            for (ExchangeData.Trade trade : productResponse.buys) {
                String price = null;
                if (trade.region != null) {
                    // The billing layer's title for the SKU is used as the displayed price; trades
                    // without a region or with an empty title are left out.
                    price = BillingFacade.getSkuTitle(trade.region.label);
                }
                if (!TextUtils.isEmpty(price)) {
                    PurchaseReceipt sku = new PurchaseReceipt();
                    sku.id = trade.region.label;
                    sku.price = price;
                    sku.receiptData = BillingFacade.getPurchaseJson(sku.id);
                    sku.type = StringDecoder.decode(new byte[]{}, "");
                    skuList.add(sku);
                }
            }
            // Buy-side receipts go to onAdListReceived, and sell-side ones built the same way go
            // to onOfferListLoaded.
            AdDelegate.getInstance().onAdListReceived(skuList);
        }
        if (null != productResponse.sells) {
            List<PurchaseReceipt> skuList = new LinkedList<>();
            for (ExchangeData.Trade trade : productResponse.sells) {
                String price = null;
                if (trade.region != null) {
                    price = BillingFacade.getSkuTitle(trade.region.label);
                }
                if (!TextUtils.isEmpty(price)) {
                    PurchaseReceipt sku = new PurchaseReceipt();
                    sku.id = trade.region.label;
                    sku.price = price;
                    sku.receiptData = BillingFacade.getPurchaseJson(sku.id);
                    sku.type = StringDecoder.decode(new byte[]{}, "");
                    skuList.add(sku);
                }
            }
            AdDelegate.getInstance().onOfferListLoaded(skuList);
        }
    }

    @Override
    public void onAcknowledgeResult(BillingResult result, Purchase purchase, String skuType) {
        // Response code 0 is the Play Billing OK code; only the first SKU of the purchase is
        // tracked.
        if (result.getResponseCode() == 0) {
            if (null == purchase) {
                return;
            }
            try {
                ArrayList<String> skus = purchase.getSkus();
                String skuId = "";
                if (skus.size() > 0) {
                    skuId = skus.get(0);
                }
                // The first tracker runs only when the purchase has an order id; the second runs
                // unless the device is flagged, so a purchase can reach both, one, or neither.
                if (!TextUtils.isEmpty(purchase.getOrderId())) {
                    trackRevenue(purchase, skuType, skuId);
                }
                if (!SdkStateChecks.isDeviceFlagged()) {
                    trackRevenue2(purchase, skuType, skuId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponseCode(int code) {
    }

    /**
     * Chooses the event token by SKU type and reports value, currency and order id. The two
     * reporting calls have separate try blocks, so a failure in one does not stop the other; a
     * null current activity throws inside the second block.
     */
    private void trackRevenue(Purchase purchase, String skuType, String skuId) {
        if (purchase == null) {
            return;
        }
        if (TextUtils.isEmpty(skuId)) {
            return;
        }
        if (purchase.getSkus().isEmpty()) {
            return;
        }
        String eventToken = StringDecoder.decode(new byte[]{}, "");
        if (TextUtils.equals(skuType, StringDecoder.decode(new byte[]{}, ""))) {
            eventToken = StringDecoder.decode(new byte[]{}, "");
        }
        double value = BillingFacade.getPurchaseTime(skuId) / 1000000d;
        String currency = BillingFacade.getSignature(skuId);
        String orderId = purchase.getOrderId();

        try {
            AdjustHelper.trackEventWithRevenue(eventToken, value, currency, orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            CrashReporter.logKeyValue(BillingState.currentActivity.getApplicationContext(), eventToken, BillingFacade.getSkuTitle(skuId) + StringDecoder.decode(new byte[]{}, "") + currency + StringDecoder.decode(new byte[]{}, "") + BillingFacade.getPurchaseTime(skuId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackRevenue2(Purchase purchase, String skuType, String skuId) {
        if (purchase == null) {
            return;
        }
        if (TextUtils.isEmpty(skuId)) {
            return;
        }
        // For one SKU type, purchases already acknowledged are skipped.
        if (StringDecoder.decode(new byte[]{}, "").equals(skuType)) {
            if (purchase.isAcknowledged()) {
                return;
            }
        }

        if (purchase.getSkus().isEmpty()) {
            return;
        }

        double value = BillingFacade.getPurchaseTime(skuId) / 1000000d;
        String currency = BillingFacade.getSignature(skuId);
        String orderId = purchase.getOrderId();
        String orderData = "";

        try {
            // Builds a one-element JSON array holding the order id and a count of 1; if building
            // fails, orderData stays empty and the event is still logged.
            JSONArray jsonArray = new JSONArray();
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, ""), orderId);
            data.put(StringDecoder.decode(new byte[]{}, ""), 1);
            jsonArray.put(data);
            orderData = jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        RevenueTracker.getInstance().logValueEvent(value, currency, orderData);
    }
}

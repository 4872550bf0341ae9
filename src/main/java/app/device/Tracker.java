/*
 * Static facade that turns app calls into event objects and hands them to one LifecycleListener
 * held in delegate. init must run first: it records the customer id, registers lifecycle callbacks
 * through Bootstrap and picks EventDiscarder or EventUploader. Until then the sending methods log
 * an error and return. Senders check their arguments, wrap them in JsonEvent, MapEvent, PairEvent
 * and similar types, and funnel them through dispatch to delegate.onResult with a channel string
 * and a boolean flag. Some also pass the name to AdjustHelper, and two post tasks to the
 * AppContext handler instead.
 */
package app.device;

import app.core.Preferences;
import app.bootstrap.Bootstrap;
import strings.StringDecoder;
import app.events.EventCallback;
import app.events.JsonEvent;
import app.events.PairEvent;
import app.events.StartupEvent;
import app.events.ImmediateEvent;
import app.events.NowEvent;
import app.events.TrackedEvent;
import app.events.IntEvent;
import app.events.MapEvent;
import app.events.PurchaseEvent;
import app.adjust.AdjustHelper;
import app.analytics.EventTimer;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

public class Tracker {
    /**
     * Shared by every method in this class and assigned here only by init. Once it is set, later
     * init calls return early, so the first chosen listener stays in place.
     */
    static LifecycleListener delegate;
    /**
     * Non-null once init has constructed it, even if register then threw; bindContext does nothing
     * while it is null.
     */
    private static Bootstrap bootstrap = null;
    static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void setActive(boolean active) {
        // Forwarded as onVisibilityChanged; with no delegate the change is logged as an error and
        // lost, not queued.
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + active);
        LifecycleListener listener = delegate;
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        listener.onVisibilityChanged(active);
    }

    public static boolean hasNoCustomerId() {
        return CustomerId.isUidEmpty();
    }

    public static void setUid(String uid) {
        // Persists the id in Preferences under a fixed key. This is separate from CustomerId,
        // which init and hasNoCustomerId use, and from UserStore, which getUid reads.
        Preferences.putString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), uid);
    }

    public static String getStoredUid() {
        // Returns an empty string when setUid has never stored a value.
        return Preferences.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static String getUid() {
        return UserStore.getUid();
    }

    private static void onResume() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        LifecycleListener listener = delegate;
        if (listener != null) {
            listener.onResume();
        }
    }

    static void onPause() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        LifecycleListener listener = delegate;
        // Unlike flush, a missing delegate here is logged as an error.
        if (listener == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else {
            listener.onPause();
        }
    }

    public static void recordPurchaseDetailed(String cmd, String orderId, String productId, String productCategory, String currency, double price, String source, String medium, String campaign, String placement) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + cmd + StringDecoder.decode(new byte[]{}, "") + orderId + StringDecoder.decode(new byte[]{}, "") + currency + StringDecoder.decode(new byte[]{}, "") + price);
        // Each purchase sends two events. First goes the JSON summary built by
        // buildPurchasePayload with needAck false, then the PurchaseEvent through sendWithDefaults
        // with the flag true. A failure while building the summary does not stop the second event.
        buildPurchasePayload(orderId, currency, price, source, medium, campaign, placement, null, null);
        sendWithDefaults(StringDecoder.decode(new byte[]{}, ""), new PurchaseEvent(cmd, orderId, productId, productCategory, currency, price, source, medium, campaign, placement));
    }

    public static void recordPurchaseFull(String cmd, String orderId, String productId, String productCategory, String currency, double price, String source, String medium, String campaign, String placement, String remark, String jsonInfo) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + cmd + StringDecoder.decode(new byte[]{}, "") + orderId + StringDecoder.decode(new byte[]{}, "") + currency + StringDecoder.decode(new byte[]{}, "") + price + StringDecoder.decode(new byte[]{}, "") + source + StringDecoder.decode(new byte[]{}, "") + remark);
        // remark and jsonInfo land in buildPurchasePayload's extra and remark parameters
        // respectively, each under its own key; recordPurchaseDetailed passes null for both.
        buildPurchasePayload(orderId, currency, price, source, medium, campaign, placement, remark, jsonInfo);
        sendWithDefaults(StringDecoder.decode(new byte[]{}, ""), new PurchaseEvent(cmd, orderId, productId, productCategory, currency, price, source, medium, campaign, placement, remark, jsonInfo));
    }

    // Wraps the purchase details in a JSON payload and sends it as a separate event.
    private static void buildPurchasePayload(String orderId, String currency, double price, String source, String medium, String campaign, String placement, String extra, String remark) {
        try {
            JSONObject json = new JSONObject();
            JSONObject purchase = new JSONObject();
            // Android's JSONObject removes a key whose value is null, so fields passed as null,
            // such as the four campaign fields from recordPurchase, are absent from the summary
            // rather than present as null.
            purchase.put(StringDecoder.decode(new byte[]{}, ""), currency);
            purchase.put(StringDecoder.decode(new byte[]{}, ""), orderId);
            purchase.put(StringDecoder.decode(new byte[]{}, ""), source);
            purchase.put(StringDecoder.decode(new byte[]{}, ""), medium);
            purchase.put(StringDecoder.decode(new byte[]{}, ""), campaign);
            purchase.put(StringDecoder.decode(new byte[]{}, ""), placement);
            // put(double) throws for a NaN or infinite price; the catch below then prints the
            // trace and no summary is sent.
            purchase.put(StringDecoder.decode(new byte[]{}, ""), price);
            purchase.put(StringDecoder.decode(new byte[]{}, ""), extra);
            purchase.put(StringDecoder.decode(new byte[]{}, ""), remark);
            // The summary is nested: a fixed marker pair sits at the top level beside the purchase
            // object.
            json.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            json.put(StringDecoder.decode(new byte[]{}, ""), purchase);
            send(StringDecoder.decode(new byte[]{}, ""), json);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    public static void recordPurchase(String cmd, String orderId, String productId, String productCategory, String currency, double price) {
        recordPurchaseDetailed(cmd, orderId, productId, productCategory, currency, price, null, null, null, null);
    }

    public static void recordPurchase(String cmd, String orderId, String productId, String productCategory, String currency, float price) {
        // The float widens to double, so 0.99f arrives as 0.9900000095367432; callers holding a
        // double should use the other overload.
        recordPurchaseDetailed(cmd, orderId, productId, productCategory, currency, price, null, null, null, null);
    }

    public static void sendJsonString(String name, String jsonString, boolean immediate) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            // A string that isn't a valid JSON object throws here and is only printed, so nothing
            // is sent; immediate becomes the needAck flag.
            JSONObject json = new JSONObject(jsonString);
            sendRaw(name, json, immediate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendWithExtra(String name, JSONObject extra) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, ""), name);
            // With a null extra only the name is sent, under the first key.
            if (extra != null) {
                json.put(StringDecoder.decode(new byte[]{}, ""), extra);
            }
            send(StringDecoder.decode(new byte[]{}, ""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void send(String channel, JSONObject payload) {
        // Always uses needAck false; the delegate check happens inside sendRaw.
        sendRaw(channel, payload, false);
    }

    public static void sendJson(String cmd, String jsonString) {
        sendJsonString(cmd, jsonString, false);
    }

    public static void sendMapFlagged(String cmd, Map<String, Object> dataMap, boolean needAck, boolean extraFlag) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // An empty or null cmd is dropped silently, after the verbose log line.
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        // needAck goes straight to onResult. bindContext calls this method directly rather than
        // through sendMap.
        dispatch(StringDecoder.decode(new byte[]{}, ""), new MapEvent(cmd, dataMap), needAck);
    }

    public static void sendRaw(String cmd, JSONObject dataJson, boolean needAck) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Unlike the map, pair and int senders, this does not check cmd, so an empty name is still
        // dispatched.
        dispatch(StringDecoder.decode(new byte[]{}, ""), new JsonEvent(cmd, dataJson), needAck);
    }

    public static void sendImmediate(String cmd, String value) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + cmd);
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        // ImmediateEvent and NowEvent go through the same path: sendWithDefaults, so onResult
        // receives true.
        sendWithDefaults(StringDecoder.decode(new byte[]{}, ""), new ImmediateEvent(cmd, value));
    }

    public static void sendNow(String cmd, String value) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + cmd);
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        sendWithDefaults(StringDecoder.decode(new byte[]{}, ""), new NowEvent(cmd, value));
    }

    public static void sendStartup() {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // StartupEvent carries no arguments; like purchases, it is dispatched with the flag true.
        sendWithDefaults(StringDecoder.decode(new byte[]{}, ""), new StartupEvent());
    }

    private static void sendWithDefaults(String sessionId, EventCallback event) {
        // Fixes the third onResult argument to true; purchase, immediate, now and startup events
        // take this path.
        dispatch(sessionId, event, true);
    }

    private static void dispatch(String sessionId, EventCallback event, boolean defaults) {
        // Every event object built in this class reaches onResult through here. The parameter
        // named sessionId carries the fixed channel string that each caller decodes.
        LifecycleListener listener = delegate;
        if (listener == null) {
            // Reached when delegate is null; the event is logged and discarded.
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else {
            listener.onResult(sessionId, event, defaults);
        }
    }

    public static void sendIntEvent(String cmd, int value) {
        sendIntEventFlagged(cmd, value, false);
    }

    public static void sendIntEventFlagged(String cmd, int value, boolean needAck) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + cmd);
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        dispatch(StringDecoder.decode(new byte[]{}, ""), new IntEvent(cmd, value), needAck);
        // The name also goes to AdjustHelper after dispatch, whatever needAck is; AdjustHelper
        // errors are caught inside trackEvent.
        trackEvent(cmd);
    }

    public static void sendMap(String cmd, Map<String, Object> dataMap, boolean needAck) {
        sendMapFlagged(cmd, dataMap, needAck, true);
    }

    public static void setDebugMode(boolean debug) {
        ReportFlags.enabled = debug;
    }

    public static void sendWithExtra(String cmd, Map<String, Object> data) {
        // Overload taking a Map: unlike the JSONObject version, cmd becomes the MapEvent name
        // directly instead of being wrapped under a key.
        sendMap(cmd, data, false);
    }

    public static void postEvent(String activityId, String payload) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Both strings must be non-empty. The ResetUserTask then runs later on the AppContext
        // handler's thread, not on the caller's.
        if (!TextUtils.isEmpty(activityId) && !TextUtils.isEmpty(payload)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            AppContext.getHandler().post(new ResetUserTask(activityId, payload));
            return;
        }
        Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    public static void postDelayedEvent(long uid, String token, String url) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // uid must be positive, so 0 or -1 is rejected with an error log, as is an empty token or
        // url. Valid input queues a UserSyncTask with Handler.post.
        if (uid > 0 && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(url)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            AppContext.getHandler().post(new UserSyncTask(uid, token, url));
            return;
        }
        Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    public static void sendPair(String key, String value, boolean needAck) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // value may be empty or null; only the key is checked.
        dispatch(StringDecoder.decode(new byte[]{}, ""), new PairEvent(key, value), needAck);
    }

    public static void sendKeyValue(String key, String value) {
        sendPair(key, value, false);
    }

    public static void trackPair(String key, String value) {
        // Routes through sendTracked, not sendPair, so the key can also reach AdjustHelper.
        sendTracked(key, value, false);
    }

    public static void sendTracked(String cmd, String value, boolean needAck) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + cmd);
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        dispatch(StringDecoder.decode(new byte[]{}, ""), new TrackedEvent(cmd, value), needAck);
        // Only names ending in a fixed suffix are forwarded to AdjustHelper; others are only
        // dispatched.
        if (cmd.endsWith(StringDecoder.decode(new byte[]{}, ""))) {
            trackEvent(cmd);
        }
    }

    public static void flush() {
        LifecycleListener listener = delegate;
        if (listener == null) {
            // With no delegate this returns without logging, unlike the senders.
            return;
        }
        listener.onBackground();
    }

    public static void bindContext(Context ctx) {
        // Needs init to have created bootstrap; before that, the context is ignored and none of
        // the three calls below run.
        if (bootstrap != null) {
            bootstrap.attach(ctx);
            try {
                // Sends DefaultParams with needAck false, then a second map with no data and
                // needAck true.
                sendMapFlagged(StringDecoder.decode(new byte[]{}, ""), new DefaultParams(), false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendMapFlagged(StringDecoder.decode(new byte[]{}, ""), null, true, false);
            try {
                // Screen-logging failures are printed and ignored, after both map events have gone
                // out.
                EventTimer.logScreen(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void trackEvent(String eventName) {
        try {
            // Catching here keeps an AdjustHelper failure from interrupting the send that called
            // it.
            AdjustHelper.trackEvent(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initFromConfig(Application app) {
        String uid = CustomerId.getUid();
        // An empty or null id from CustomerId is replaced with a fixed fallback before init.
        if (TextUtils.isEmpty(uid)) {
            uid = StringDecoder.decode(new byte[]{}, "");
        }
        init(app, uid);
    }

    public static void init(Application application, String cus_id) {
        // Runs on every call, even a repeated one that returns just below.
        AppContext.init(application);
        if (delegate != null) {
            return;
        }
        // Set before the delegate choice because hasNoCustomerId reads CustomerId, so the id
        // passed in decides which listener is built.
        CustomerId.setUid(cus_id);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + cus_id);
        // Stores the current epoch milliseconds each time init gets past the delegate check.
        Preferences.putLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
        try {
            bootstrap = new Bootstrap();
            // Registration failures are swallowed. If only register throws, bootstrap is already
            // assigned, so bindContext will still use it.
            bootstrap.register(application, new LifecycleCallbacks());
        } catch (Exception e) {
        }
        try {
            // If building either listener throws, delegate stays null, sends keep failing, and a
            // later init call will try again.
            if (hasNoCustomerId()) {
                delegate = new EventDiscarder();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + cus_id);
            } else {
                delegate = new EventUploader();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + cus_id);
            }
        } catch (Exception e) {
        }
    }

    public static void init() {
    }

    public static void setNoop(boolean disable) {
    }
}

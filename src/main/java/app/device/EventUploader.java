/*
 * Queues events reported through lifecycle callbacks and posts them in batches to a server from a
 * dedicated background thread. Callers add events through onResult. Every tenth event, a forced
 * flush or a lifecycle change posts message 1 to UploadHandler, which calls flushPending on that
 * thread. flushPending needs a network connection, a stored session token and a positive stored
 * timestamp, and while ready is false it only starts the sendBatch GET instead of uploading.
 * sendEvents gives queued events increasing sequence numbers, and events that fail or are rejected
 * on their first attempt go back to the head of pendingEvents.
 */
package app.device;

import app.core.Preferences;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.EventTimer;
import app.analytics.NetworkRequests;
import app.events.EventCallback;
import strings.StringDecoder;

public class EventUploader implements LifecycleListener {
    private static String TAG = StringDecoder.decode(new byte[] {}, "");
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Guarded by its own monitor because onResult adds from caller threads while flushPending
     * drains it on the handler thread; oldest events sit at the head.
     */
    private final List<RequestState> pendingEvents = new LinkedList<>();
    /**
     * Set by onVisibilityChanged; while false, flushPending leaves queued events where they are.
     */
    private boolean enabled = true;
    private final Map<String, List<RequestState>> eventsByKey = new HashMap();
    /**
     * Counts onResult calls since the last automatic flush and is reset to 0 when it reaches 10.
     */
    private int eventCount = 0;
    /**
     * Held for a whole flushPending run, so draining, sending and requeueing of one batch never
     * overlap another run.
     */
    private final Object queueLock = new Object();
    /**
     * While ready is false, flushPending calls sendBatch instead of uploading; requesting keeps
     * sendBatch from starting a second GET while one is outstanding.
     */
    boolean ready = false;
    boolean requesting = false;
    /**
     * Posted with a 60-second delay on the shared AppContext handler by scheduleTimeout.
     */
    private final Runnable flushTask;
    private boolean debugMode;
    long lastSendTime;
    /**
     * Reset to 0 by onBackground.
     */
    int retryCount;
    /**
     * Seeded with the construction time in milliseconds; sendEvents raises it before each request.
     */
    private long id;
    /**
     * Highest sequence number seen so far; setSequence only lets it grow.
     */
    private long sequence;
    private final Context mContext;

    /**
     * Starts the worker thread and arms the 60-second flushTask. If a session token and a positive
     * timestamp are already stored, it also starts the sendBatch request at once.
     */
    EventUploader() {
        this.flushTask = new FlushTask(this);
        this.debugMode = false;
        this.lastSendTime = 0;
        this.retryCount = 0;
        this.id = System.currentTimeMillis();
        this.sequence = 0;
        this.mContext = AppContext.getContext();
        this.debugMode = DeviceInfo.isDebuggable(mContext);
        initThread();
        scheduleTimeout();
        long timestamp = UserStore.getStoredTimestamp();
        String token = UserStore.getSessionToken();
        if (timestamp > 0 && !TextUtils.isEmpty(token)) {
            sendBatch();
        }
    }

    /**
     * getLooper waits until the started thread has prepared its looper, so start must come before
     * UploadHandler is created.
     */
    private void initThread() {
        this.handlerThread = new HandlerThread(StringDecoder.decode(new byte[] {}, ""));
        this.handlerThread.start();
        this.handler = new UploadHandler(this, this.handlerThread.getLooper());
    }

    /**
     * Example: nine calls only queue their events, and the tenth resets eventCount and posts a
     * flush; forceFlush posts one on any call.
     */
    @Override
    public void onResult(String eventName, EventCallback callback, boolean forceFlush) {
        this.eventCount++;
        synchronized (this.pendingEvents) {
            this.pendingEvents.add(new RequestState(eventName, callback));
        }
        Logger.v(TAG, StringDecoder.decode(new byte[] {}, "") + eventName);
        if (this.eventCount >= 10 || forceFlush) {
            this.eventCount = 0;
            flush();
        }

    }

    /**
     * Turning uploads back on flushes right away, so events held while disabled go out.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        this.enabled = visible;
        if(this.enabled) {
            flush();
        }

    }

    @Override
    public void onBackground() {
        this.retryCount = 0;
        flush();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        flush();
    }

    /**
     * Restarts the 60-second flushTask countdown instead of flushing immediately.
     */
    @Override
    public void onDestroy() {
        scheduleTimeout();
    }

    @Override
    public void onStop() {
        flush();
    }
    /**
     * Only posts message 1; the upload runs later on the handler thread.
     */
    public void flush() {
        scheduleMessage(1);
    }

    /**
     * Removing queued messages with the same what first collapses a burst of calls into one
     * pending message, so flushPending runs once for the burst.
     */
    public void scheduleMessage(int what) {
        this.handler.removeMessages(what);
        this.handler.sendEmptyMessage(what);
    }

    /**
     * Resolves the upload endpoint against the stored base URL, using path as the query.
     */
    private String buildRequestUrl(String path) {
        return this.resolveUrl(StringDecoder.decode(new byte[] {}, ""), path);
    }

    /**
     * Rebuilds a URL from the base URL stored in Preferences: scheme, separator, host, the base
     * path minus one trailing slash, endpoint, then the merged query if there is one. If anything
     * in the try throws, the method returns "".
     */
    private String resolveUrl(String endpoint, String query) {
        String result = "";
        try {
            String baseUrl = Preferences.getString(AppContext.getContext(), StringDecoder.decode(new byte[] {}, ""), "");
            if (Logger.getDebug()) {
                Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + baseUrl);
            }

            Uri uri = Uri.parse(baseUrl);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            String existingQuery = uri.getQuery();
            // Append the given query to any query already present in the base URL
            if (!TextUtils.isEmpty(query)) {
                if (TextUtils.isEmpty(existingQuery) || TextUtils.equals(existingQuery, StringDecoder.decode(new byte[] {}, ""))) {
                    existingQuery = query;
                } else {
                    existingQuery = existingQuery + StringDecoder.decode(new byte[] {}, "") + query;
                }
            }

            if (Logger.getDebug()) {
                Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + scheme + StringDecoder.decode(new byte[] {}, "") + host + StringDecoder.decode(new byte[] {}, "") + path + StringDecoder.decode(new byte[] {}, "") + existingQuery);
            }
            // Only one trailing slash is removed: "/v1/" becomes "/v1", and "/v1//" becomes
            // "/v1/".
            String trimedPath = (
                    !TextUtils.isEmpty(path) &&
                            path.length() > 0 &&
                            ('/' == path.charAt(path.length() - 1))
            ) ? path.substring(0, path.length() - 1) : path;
            String fullUrl = scheme + StringDecoder.decode(new byte[] {}, "") + host + trimedPath + endpoint + (TextUtils.isEmpty(existingQuery) ? "" : (StringDecoder.decode(new byte[] {}, "") + existingQuery));
            result = fullUrl;
            if (Logger.getDebug()) {
                Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + endpoint + StringDecoder.decode(new byte[] {}, "") + result);
            }
        } catch (Exception ignored) {}

        return result;
    }

    /**
     * Removing before posting keeps at most one delayed flushTask queued and makes each call
     * restart the 60-second countdown; errors from the shared handler are ignored.
     */
    final void scheduleTimeout() {
        try {
            AppContext.getHandler().removeCallbacks(this.flushTask);
        } catch (Exception ignored) {}

        try {
            AppContext.getHandler().postDelayed(this.flushTask, 60000L);
        } catch (Exception ignored) {}

    }

    /**
     * Removes any pending flushTask without posting it again.
     */
    private void cancelTimeout() {
        try {
            AppContext.getHandler().removeCallbacks(this.flushTask);
        } catch (Exception ignored) {}

    }

    /**
     * Runs on the handler thread through UploadHandler. It returns at once when the network, token
     * or timestamp check fails, and while ready is false it only calls sendBatch and leaves the
     * queue untouched.
     */
    final void flushPending() {
        if (!DeviceUtils.isNetworkConnected(this.mContext) || TextUtils.isEmpty(UserStore.getSessionToken()) ||
                (UserStore.getStoredTimestamp() <= 0)
        ) {
            Logger.v(TAG, StringDecoder.decode(new byte[] {}, ""));
            return;
        }

        if (!this.ready) {
            sendBatch();
            return;
        }
        // The queue is drained under the pendingEvents lock, but the blocking send happens outside
        // it, so onResult can keep adding events meanwhile.
        synchronized (this.queueLock) {
            if (this.enabled) {
                new StringBuilder().append(id).append("").toString();
                List<RequestState> batch;
                synchronized (this.pendingEvents) {
                    if (this.pendingEvents.size() == 0) {
                        return;
                    }
                    batch = new LinkedList<RequestState>();
                    new StringBuilder().append(id).append("").toString();
                    Iterator<RequestState> iter = this.pendingEvents.iterator();
                    while (iter.hasNext()) {
                        batch.add(iter.next());
                        iter.remove();
                    }
                }
                if (!batch.isEmpty()) {
                    // The copy is what gets requeued if sending fails.
                    List<RequestState> snapshot = new LinkedList<>(batch);
                    boolean success = this.sendEvents(batch);
                    // On failure, reset the events and put them back at the head of the queue
                    if (!success) {
                        for (RequestState event : snapshot) {
                            // Setting the sequence number to 0 makes sendEvents assign a fresh,
                            // higher number on the next attempt.
                            event.setLastSyncTime(0L);
                            event.setRetryCount(0);
                        }
                        synchronized (this.pendingEvents) {
                            // Inserting at index 0 keeps the failed events, in their order, ahead
                            // of any events queued during the send.
                            this.pendingEvents.addAll(0, snapshot);
                        }
                        batch.clear();
                    }
                }
            } else {
                Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
            }
        }
    }

    /**
     * Starts at most one asynchronous GET, and only while not ready, not already requesting and
     * online. requesting is set before the call and is cleared here only if building or starting
     * the request throws; the response goes to ResponseCallback along with the URL.
     */
    private void sendBatch() {
        if (!this.ready && !this.requesting) {
            if (!DeviceUtils.isNetworkConnected(this.mContext)) {
                return;
            }

            try {
                // The query carries the stored timestamp, the session token and the current time
                // in milliseconds.
                String url = this.buildStatUrl(StringDecoder.decode(new byte[] {}, "") + UserStore.getStoredTimestamp() + StringDecoder.decode(new byte[] {}, "") + UserStore.getSessionToken() + StringDecoder.decode(new byte[] {}, "") + System.currentTimeMillis());
                this.requesting = true;
                NetworkRequests.getAsync(url, new ResponseCallback(this, url));
            } catch (Exception e) {
                e.printStackTrace();
                this.requesting = false;
            }

        }
    }

    private String buildStatUrl(String path) {
        return this.resolveUrl(StringDecoder.decode(new byte[] {}, ""), path);
    }

    private long getSequence() {
        return this.sequence;
    }

    /**
     * Reads the server's sequence number and a per-event status array. For each entry whose status
     * is -1, queued events with a matching sequence number that are on their first attempt are
     * reset and requeued; events already retried are not requeued. Example: sequence 42 with retry
     * count 1 goes back with sequence 0. A JSON error skips the rest, including the sequence
     * update.
     */
    private void handleResponse(JSONObject response, List<RequestState> pendingRequests) {
        try {
            long respSeq = response.getLong(StringDecoder.decode(new byte[] {}, ""));
            response.getString(StringDecoder.decode(new byte[] {}, ""));
            JSONArray respArray = response.getJSONArray(StringDecoder.decode(new byte[] {}, ""));
            List<RequestState> retryEvents = new LinkedList<>();
            if (respArray != null &&
                    (respArray.length() > 0) &&
                    pendingRequests != null &&
                    pendingRequests.size() > 0
            ) {
                for (int i = 0; i < respArray.length(); i++) {
                    JSONObject item = respArray.getJSONObject(i);
                    long eventSeq = item.getLong(StringDecoder.decode(new byte[] {}, ""));
                    if (-1 == item.getInt(StringDecoder.decode(new byte[] {}, ""))) {
                        Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + eventSeq);
                        for (RequestState event : pendingRequests) {
                            if (event.getLastSyncTime() == eventSeq) {
                                Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + eventSeq + StringDecoder.decode(new byte[] {}, "") + event.getRetryCount());
                                if (event.getRetryCount() == 1) {
                                    event.setLastSyncTime(0L);
                                    event.setRetryCount(0);
                                    retryEvents.add(event);
                                }
                            }
                        }
                    }
                }
            }

            this.setSequence(respSeq);
            if (!retryEvents.isEmpty()) {
                synchronized (this.pendingEvents) {
                    this.pendingEvents.addAll(0, retryEvents);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes events whose nonzero sequence number is at most now; events whose number is 0 always
     * stay.
     */
    private void removeExpired(List<RequestState> events, int now) {
        Iterator<RequestState> iter = events.iterator();
        while (iter.hasNext()) {
            RequestState event = iter.next();
            if (event.getLastSyncTime() != 0L && now >= event.getLastSyncTime()) {
                Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + event.getLastSyncTime());
                iter.remove();
            }
        }
    }

    /**
     * Sends the whole batch as one JSON request, posted synchronously, and returns true only when
     * the reply parses and its status field is 0. Each attempt raises every event's retry count by
     * one. Example: with sequence 41 and three new events, they get 42, 43 and 44, and send_num
     * ends at 44, the last event's number.
     */
    private boolean sendEvents(List<RequestState> events) {
        long timestamp = UserStore.getStoredTimestamp();
        String version = DeviceInfo.getVersionName(AppContext.getContext());
        int versionCode = DeviceInfo.getVersionCode(AppContext.getContext());
        int clientTime = NetworkUtils.getCurrentTime();
        JSONArray eventArray = new JSONArray();
        JSONObject requestJson = new JSONObject();
        try {
            Iterator<RequestState> iter = events.iterator();
            long sync_num = this.getSequence();
            long send_num = sync_num;

            while (iter.hasNext()) {
                RequestState request = iter.next();
                request.setRetryCount(request.getRetryCount() + 1);
                // Give events without a sequence number the next one
                if (request.getLastSyncTime() == 0L) {
                    sync_num = sync_num + 1L;
                    // The sequence advances at once, so events reset after a failed send get new,
                    // higher numbers instead of reusing these.
                    this.setSequence(sync_num);
                    request.setLastSyncTime(sync_num);
                }

                send_num = request.getLastSyncTime();
                JSONObject eventJson = new JSONObject();
                eventJson.put(StringDecoder.decode(new byte[] {}, ""), request.getLastSyncTime());
                eventJson.put(StringDecoder.decode(new byte[] {}, ""), request.getCreatedTime());
                eventJson.put(StringDecoder.decode(new byte[] {}, ""), request.getUrl());
                eventJson.put(StringDecoder.decode(new byte[] {}, ""), request.getData().getPayload());
                eventArray.put(eventJson);
            }

            requestJson.put(StringDecoder.decode(new byte[] {}, ""), timestamp);
            requestJson.put(StringDecoder.decode(new byte[] {}, ""), UserStore.getSessionToken());
            requestJson.put(StringDecoder.decode(new byte[] {}, ""), send_num);
            requestJson.put(StringDecoder.decode(new byte[] {}, ""), clientTime);
            requestJson.put(StringDecoder.decode(new byte[] {}, ""), version);
            requestJson.put(StringDecoder.decode(new byte[] {}, ""), versionCode);
            // The event list goes in as a JSON string, not as a nested array.
            requestJson.put(StringDecoder.decode(new byte[] {}, ""), eventArray.toString());
            // Example: if id is 1000 after incrementing and the clock reads 5000, id becomes 5000;
            // if the clock is behind, id still rises by one.
            id += 1;
            long now = System.currentTimeMillis();
            if(id < now) {
                id = now;
            }
            requestJson.put(StringDecoder.decode(new byte[] {}, ""), id);
            Log.d(TAG, StringDecoder.decode(new byte[] {}, "") + send_num + StringDecoder.decode(new byte[] {}, "") + id);
            String postBody = requestJson.toString();
            
            if(Logger.getDebug()) {
                Logger.v(TAG, StringDecoder.decode(new byte[] {}, "") + postBody);
            }
            String requestUrl = this.buildRequestUrl("");
            // Blocks the handler thread until the server replies.
            String response = NetworkRequests.postFormSync(requestUrl, postBody);

            if(Logger.getDebug()) {
                Logger.v(TAG, StringDecoder.decode(new byte[] {}, "") + response);
            }

            // A null reply logs a breadcrumb and counts as a failure, so flushPending requeues the
            // batch.
            if (response == null) {
                try {
                    EventTimer.logBreadcrumb(AppContext.getContext(), StringDecoder.decode(new byte[] {}, "") + requestUrl);
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            try {
                JSONObject responseJson = new JSONObject(response);
                // Only status 0 passes the nested object to handleResponse; any other value or a
                // parse error returns false.
                if(responseJson.getLong(StringDecoder.decode(new byte[] {}, "")) == 0) {
                    this.handleResponse(responseJson.getJSONObject(StringDecoder.decode(new byte[] {}, "")), events);
                    return true;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Applies removeExpired to every list and drops map entries whose list becomes empty; a null
     * map is ignored. Removal goes through the iterator so the loop can continue.
     */
    private void removeExpiredEntries(Map<Long, List<RequestState>> events, int now) {
        if (events == null) {
            return;
        }

        Iterator<Map.Entry<Long, List<RequestState>>> iter = events.entrySet().iterator();
        while (iter.hasNext()) {
            List<RequestState> eventsList = iter.next().getValue();
            this.removeExpired(eventsList, now);
            if (eventsList.isEmpty()) {
                iter.remove();
            }
        }

    }

    /**
     * Only raises the sequence; an equal or lower value is logged and ignored, so a stale reply
     * cannot move numbering back.
     */
    final void setSequence(long sequence) {
        if (this.sequence < sequence) {
            this.sequence = sequence;
        } else {
            Log.d(TAG, StringDecoder.decode(new byte[] {}, ""));
        }

    }
}

/*
 * Singleton that picks a connection strategy for a list of WebSocket URLs and keeps a per-URL
 * score history that decides which URL is tried first. Each strategy takes a fresh slot per URL
 * from addWeight, writes its score there once the race is decided and calls saveWeights, which
 * stores the whole history as JSON in encrypted preferences; loadWeights restores it at
 * construction. Strategies report back through notifySuccess and notifyExhausted, which forward to
 * the callback only for the strategy from the latest connect.
 */
package app.websocket;

import okhttp3.Response;

import androidx.collection.ArrayMap;

import app.device.Logger;
import app.device2.AppUtils;
import strings.StringDecoder;

import com.unity3d.sdk.core.AppRuntime;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connection manager.
 * Opens all endpoints at once on the first connect and after the reconnect interval,
 * otherwise opens them one after another with growing delays.
 */
public class SocketManager {

    private static SocketManager INSTANCE = null;

    private static final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Caps each URL's history; adding an eleventh slot drops the oldest.
     */
    private static final int MAX_HISTORY = 10;
    /**
     * Five minutes, measured from construction or from the last interval-triggered sequential
     * race.
     */
    private static final long RECONNECT_INTERVAL_MS = 5 * 60 * 1000L;
    String[] urls;
    /**
     * Keyed by full URL string; each list holds scores oldest first.
     */
    private final Map<String, List<Weight>> weightsByHost = new ArrayMap<>();
    private ManagerCallback callback;
    private ConnectionStrategy strategy;
    private long lastConnectTime = 0;
    /**
     * Forces the all-at-once strategy on the first connect whatever the elapsed time.
     */
    private boolean firstRun = true;

    protected SocketManager() {
        lastConnectTime = System.currentTimeMillis();
        loadWeights();
    }

    public static SocketManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SocketManager();
        }
        return INSTANCE;
    }

    public void init(){

    }
    private void loadWeights() {
        String json = AppUtils.getEncryptedPref(AppRuntime.getContext(),
                StringDecoder.decode(new byte[]{}, ""),"");
        // If the stored text is not a JSON object the constructor throws, the exception is logged
        // and the history stays empty; non-array values load as empty lists and non-integer
        // entries as 0.
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                List<Weight> weights = new LinkedList<>();
                this.weightsByHost.put(key, weights);
                JSONArray jsonArray = jsonObject.optJSONArray(key);

                if (null != jsonArray) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Weight weight = new Weight();
                        weight.weight = jsonArray.optInt(i, 0);
                        weights.add(weight);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a zero-score slot appended to this URL's history for the caller to fill in; e.g. the
     * eleventh add removes index 0, keeping ten.
     */
    Weight addWeight(String url) {

        Weight weight = new Weight();
        List<Weight> weightList;
        if (!this.weightsByHost.containsKey(url)) {
            weightList = new LinkedList<>();
            this.weightsByHost.put(url, weightList);
        } else {
            weightList = this.weightsByHost.get(url);
        }

        weightList.add(weight);
        if (weightList.size() > MAX_HISTORY) {
            weightList.remove(0);
        }
        return weight;
    }

    /**
     * Sums the URL's stored scores; an unknown URL scores 0, so it sorts after any URL with a
     * positive history.
     */
    public int totalWeight(String url) {
        if (!this.weightsByHost.containsKey(url)) {
            return 0;
        }
        List<Weight> weights = this.weightsByHost.get(url);
        if (null == weights) {
            return 0;
        }
        int total = 0;
        for (Weight weight : weights) {
            if (null == weight) {
                continue;
            }
            total += weight.weight;
        }
        return total;
    }

    /**
     * Writes every URL's full history, not only this run's slots; a JSONException is only logged.
     */
    public void saveWeights() {
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, List<Weight>> entry : this.weightsByHost.entrySet()) {
                String key = entry.getKey();
                JSONArray jsonArray = new JSONArray();
                for (Weight weight : entry.getValue()) {
                    jsonArray.put(weight.weight);
                }
                jsonObject.put(key, jsonArray);
            }
            AppUtils.saveEncryptedPref(AppRuntime.getContext(),
                    StringDecoder.decode(new byte[]{}, ""),jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The new strategy replaces the previous one, so the previous one's later reports are ignored
     * by notifySuccess and notifyExhausted.
     */
    public void connect(String[] urls, ManagerCallback callback) {
        this.callback = callback;
        this.urls = urls;
        if (this.firstRun) {
            this.firstRun = false;
            this.strategy = new SequentialStrategy(this);
        } else if (System.currentTimeMillis() - this.lastConnectTime > RECONNECT_INTERVAL_MS) {
            this.strategy = new SequentialStrategy(this);
            this.lastConnectTime = System.currentTimeMillis();
        } else {
            this.strategy = new DelayedStrategy(this);
        }
        this.strategy.connection();
    }

    public void notifySuccess(ConnectionStrategy connectionStrategy, SocketClient socketClient, Response response) {
        // Reports from a replaced strategy are dropped here.
        if (this.strategy != connectionStrategy) {
            return;
        }
        // Strategies set current before calling this, so the logged URL is the winner's.
        Logger.d(TAG, connectionStrategy.getName() + StringDecoder.decode(new byte[]{}, "") + connectionStrategy.current.url);
        if (null != this.callback) {
            this.callback.onConnected(socketClient,response);
        }
    }

    public void notifyExhausted(ConnectionStrategy connectionStrategy) {
        if (this.strategy != connectionStrategy) {
            return;
        }
        if (null != this.callback) {
            this.callback.onExhausted();
        }
    }

    public interface ManagerCallback {
        void onConnected(SocketClient socketClient, Response response);

        void onExhausted();
    }

    /**
     * Mutable score slot; strategies hold it as Endpoint.weightRef, so setWeight changes the
     * manager's history list in place before saveWeights.
     */
    public static class Weight {
        public int weight;
        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

}

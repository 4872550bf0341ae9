/*
 * Singleton front over whatever socket client the manager holds at call time: it registers route
 * callbacks and sends JSON requests through that client. Each public entry point first checks that
 * a client exists and otherwise does nothing or returns false. Requests are serialized with the
 * SDK's Gson instance, and their replies are adapted by RequestCallback. Startup event routes are
 * bound to EventCallback so that their pushes reach the event bus. The manager's restart calls
 * sendStartupEvents right after it installs a new client.
 */
package ads.pomelo;

import android.util.Log;

import listeners.RouteCallback;

import model.RequestBody;

import socket.ResponseCallback;

import app.connection.ConnectionManager;

import events.EventListener;

import strings.StringDecoder;

public class PomeloBridge implements EventListener {

    private static String TAG = "";
    private static PomeloBridge INSTANCE = null;

    static {
        PomeloBridge.TAG = StringDecoder.decode(new byte[0], "");
    }

    private void sendWithCallback(String route, RouteCallback callback) {
        if(!this.isAvailable()) {
            return;
        }
        PomeloManager.getInstance().getClient().registerRouteCallback(route, callback);
    }

    public static PomeloBridge getInstance() {
        if(PomeloBridge.INSTANCE == null) {
            PomeloBridge.INSTANCE = new PomeloBridge();
        }
        return PomeloBridge.INSTANCE;
    }

    public void init() {
    }

    private boolean isAvailable() {
        return PomeloManager.getInstance().getClient() != null;
    }

    /**
     * Has no client check of its own, so callers must check isAvailable first, as
     * sendStartupEvents does.
     */
    private void sendEvent(String s) {
        PomeloManager.getInstance().getClient().registerRouteCallback(s, new EventCallback(this, s));
    }

    @Override
    public void onEvent(int i, Object e) {
    }

    /**
     * Registers four event routes, each with its own EventCallback, and only when a client exists.
     */
    public void sendStartupEvents() {
        if(!this.isAvailable()) {
            return;
        }
        this.sendEvent(StringDecoder.decode(new byte[0], ""));
        this.sendEvent(StringDecoder.decode(new byte[0], ""));
        this.sendEvent(StringDecoder.decode(new byte[0], ""));
        this.sendEvent(StringDecoder.decode(new byte[0], ""));
    }

    /**
     * Returns false without sending when there is no client or, with checkLogin set, when the
     * connection manager reports no login. Otherwise it returns the client's own send result.
     */
    public boolean sendRequest(String route, RequestBody request, ResponseCallback callback, boolean checkLogin) {
        if(!this.isAvailable()) {
            return false;
        }
        if(checkLogin && !ConnectionManager.getInstance().isLoggedIn()) {
            Log.v(PomeloBridge.TAG, StringDecoder.decode(new byte[0], ""));
            return false;
        }
        return PomeloManager.getInstance().getClient().sendRequest(route, com.unity3d.sdk.core.SdkInitializer.getGson().toJson(request), new RequestCallback(this, route, callback));
    }

    /**
     * Convenience overload that always requires a login before sending.
     */
    public boolean sendRequest(String route, RequestBody request, ResponseCallback callback) {
        return this.sendRequest(route, request, callback, true);
    }
}

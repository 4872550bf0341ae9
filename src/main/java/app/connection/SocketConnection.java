/*
 * Holds the single WebSocket in use and acts as its listener. connect() builds one URL per
 * configured id, drops the previous client and lets SocketManager try the URLs, and
 * ConnectCallback installs the client that succeeds. Each listener callback first checks that its
 * socket is the current one, so events from a replaced client are ignored. Live binary messages go
 * to PomeloManager, while close or failure clears the socket and dispatches CLOSED or FAILED,
 * which ConnectionManager turns into state changes.
 */
package app.connection;

import okhttp3.Response;
import okhttp3.WebSocketListener;
import okhttp3.WebSocket;

import okio.ByteString;

import app.websocket.SocketClient;
import app.websocket.SocketManager;

import app.core.DebugLog;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import app.device.Logger;
import app.device.UserStore;
import app.device2.DeviceInfo;
import app.device2.NetworkUtils;
import app.facade.SdkFacade;
import app.settings.SettingsManager;

import strings.StringDecoder;

import events.EventBus;
import events.EventCodes;

import analytics2.CrashReporter;

import ads.pomelo.PomeloManager;

public class SocketConnection extends WebSocketListener {
    private static SocketConnection INSTANCE = null;
    /**
     * Current client; null between connect() and a successful handshake, and after a close or
     * failure.
     */
    SocketClient socket;
    String mUrl = "";
    /**
     * Set by setOverrideUrl and cleared by ConnectCallback on each successful connect.
     */
    String overrideUrl = null;
    /**
     * Built on the first connect() and reused, so a later switch between wifi and mobile does not
     * change the URLs.
     */
    String[] urls;
    boolean urlOverridden = false;
    private static String TAG = StringDecoder.decode(new byte[] {}, "");

    public static SocketConnection getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SocketConnection();
        }
        return INSTANCE;
    }

    private void onClosed() {
        this.socket = null;
    }

    /**
     * Picks an id in order: one taken from the stored uid, then the override value, then a
     * generated short id. A non-empty stored uid that yields no valid id returns the empty result
     * without falling through.
     */
    private String resolveDeviceId() {
        String uid = UserStore.getUid();
        if (!TextUtils.isEmpty(uid)) {
            String id = extractValidId(uid);
            Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + id);
            return id;
        }
        String str = this.overrideUrl;
        if (str != null) {
            Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + str);
            return str;
        }
        String id2 = DeviceInfo.getOrCreateShortId();
        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + id2);
        return id2;
    }

    /**
     * Returns false when no socket is open, the client rejects the frame, or sending throws.
     */
    public boolean sendBytes(byte[] bytes) {
        try {
            SocketClient socketClient = this.socket;
            if (socketClient == null) {
                return false;
            }
            ByteString payload = ByteString.of(bytes);
            if (socketClient.send(payload)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public void setOverrideUrl(String url) {
        this.urlOverridden = true;
        this.overrideUrl = url;
    }

    public void connect() {
        String uri;
        if (this.urls == null) {
            // The array length follows the ids at this moment. Each URL is an id, then a piece
            // chosen by the wifi check, then fixed decoded parts and the SDK label.
            this.urls = new String[SettingsManager.getInstance().getIds().length];
            if (NetworkUtils.isWifiConnected(com.unity3d.sdk.core.AppRuntime.getContext())) {
                uri = StringDecoder.decode(new byte[] {}, "");
            } else {
                uri = StringDecoder.decode(new byte[] {}, "");
            }
            int i = 0;
            while (i < this.urls.length) {
                this.urls[i] = SettingsManager.getInstance().getIds()[i] + uri
                        + StringDecoder.decode(new byte[] {}, "")
                        + StringDecoder.decode(new byte[] {}, "") + com.unity3d.sdk.core.SdkStateChecks.getSdkLabel();
                DebugLog.d(TAG, this.urls[i]);
                i++;
            }
        }
        // The old client is detached before recycle, so any late callbacks from it fail the
        // identity checks below.
        SocketClient old = this.socket;
        this.socket = null;
        if (old != null) {
            old.recycle();
        }
        SdkFacade.getInstance().reportFrameStart();
        // Each attempt gets a new ConnectCallback bound to this instance.
        SocketManager.getInstance().connect(this.urls, new ConnectCallback(this));
    }

    public String getUrl() {
        return this.mUrl;
    }

    public void init() {
        PomeloManager.getInstance().init();
    }

    /**
     * Returns false when no socket is open; otherwise returns the client's own result.
     */
    boolean send(String text) {
        WebSocket socketSession = this.socket;
        if (socketSession == null) {
            return false;
        }
        return socketSession.send(text);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // Only the current socket's events count. Close and failure both clear it, then notify
        // PomeloManager, the EventBus and CrashReporter.
        if (this.socket != webSocket) {
            return;
        }
        onClosed();
        Logger.d(TAG, StringDecoder.decode(new byte[] {}, "") + code + reason);
        PomeloManager.getInstance().sendMessage(code, reason);
        EventBus.getInstance().dispatch(EventCodes.CLOSED, null);
        CrashReporter.reportError(StringDecoder.decode(new byte[] {}, "") + code + reason);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        if (this.socket != webSocket) {
            return;
        }
        Logger.d(TAG, StringDecoder.decode(new byte[] {}, ""));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response handshake) {
        if (this.socket != webSocket) {
            return;
        }
        Logger.d(TAG, StringDecoder.decode(new byte[] {}, ""));
        // PomeloManager is restarted each time a socket becomes current and opens.
        PomeloManager.getInstance().restart();
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString payload) {
        if (this.socket != webSocket) {
            return;
        }
        // Binary frames are passed straight to PomeloManager. Text frames are not handled, because
        // the String overload of onMessage is not overridden.
        PomeloManager.getInstance().sendBytes(payload);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response handshake) {
        if (this.socket != webSocket) {
            return;
        }
        onClosed();
        Logger.d(TAG, StringDecoder.decode(new byte[] {}, ""));
        PomeloManager.getInstance().sendText(StringDecoder.decode(new byte[] {}, ""));
        EventBus.getInstance().dispatch(EventCodes.FAILED, null);
        CrashReporter.reportError(StringDecoder.decode(new byte[] {}, "") + t.getMessage());
    }

    /**
     * Splits on a decoded separator and returns the last segment, but only if there are at least
     * two segments and the last passes DeviceInfo.isHexByte. Any other input returns empty.
     */
    private String extractValidId(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        if (!TextUtils.isEmpty(id) && id.contains(StringDecoder.decode(new byte[] {}, ""))) {
            String[] idArray = id.split(StringDecoder.decode(new byte[] {}, ""));
            if (idArray.length > 1) {
                String id1 = idArray[idArray.length - 1];
                if (DeviceInfo.isHexByte(id1)) {
                    return id1;
                }
            }
        }
        return "";
    }
}

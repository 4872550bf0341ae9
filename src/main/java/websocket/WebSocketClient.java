/*
 * An abstract OkHttp WebSocket client whose subclasses implement four callbacks, which
 * SocketListener delivers on the main thread through HANDLER. connect builds a fresh OkHttpClient,
 * opens a new socket to mUrl, and only then cancels any previous socket. mState follows State:
 * INIT from the constructor, CONNECTING on connect, CONNECTED from OpenNotifier, and CLOSED from
 * close or the close notifiers.
 */
package websocket;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.Request;
import okhttp3.OkHttpClient;

import okio.ByteString;

import android.os.Handler;
import android.os.Looper;

import strings.StringDecoder;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

public abstract class WebSocketClient {

    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Holds one of the State values; the initial 0 lasts only until the constructor sets INIT.
     */
    private int mState = 0;
    String mUrl = "";
    WebSocket webSocket;
    private final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * One listener is shared by every socket this client opens, and it compares the reporting
     * socket with the webSocket field.
     */
    private final WebSocketListener listener = new SocketListener(this);

    public WebSocketClient(String url) {
        mState = 64;

        this.mUrl = url;
    }

    final void setState(int state) {
        this.mState = state;
    }

    /**
     * 发送消息
     *
     * @param data 消息的二进制数据
     * @return boolean
     */
    public boolean send(byte[] data) {
        // Returns false when no socket exists yet, because the NullPointerException is caught, or
        // when OkHttp rejects the frame, for example after the socket is closed.
        try {
            return webSocket.send(ByteString.of(data));
        } catch (Exception e) {
            // ignored
        }
        return false;
    }

    public void close() {
        if (webSocket != null) {
            try {
                // cancel drops the connection at once. The state is set to CLOSED here without
                // waiting for a callback, and nothing happens if no socket was ever opened.
                webSocket.cancel();
            } catch (Exception e) {
                // ignored
            }
            setState(67);
        }
    }

    public void connect() {
        WebSocket oldWebSocket = webSocket;
        // The state becomes CONNECTING even while an older socket is still open.
        mState = 65;


        // Each call builds a new OkHttpClient with a 60-second ping interval, a 15-second connect
        // timeout and retry on connection failure.
        OkHttpClient mOkHttpClient = new OkHttpClient().newBuilder()
                .pingInterval(60, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        // webSocket is replaced before the old socket is cancelled, so close and failure callbacks
        // from the old socket already fail SocketListener's identity check. mUrl must be a ws,
        // wss, http or https URL, or Request.Builder.url throws IllegalArgumentException.
        webSocket = mOkHttpClient.newWebSocket(new Request.Builder().url(mUrl).build(), listener);

        if (oldWebSocket != null) {
            oldWebSocket.cancel();
        }
    }

    public abstract void onError(String errorInfo);

    public abstract void onOpen();

    public abstract void onClosed(int code, String reason);

    public abstract void onMessage(ByteBuffer data);

    public interface State {
        int INIT = 64;
        int CONNECTING = 65;
        int CONNECTED = 66;
        int CLOSED = 67;
    }

    public Handler getHandler() {
        return HANDLER;
    }
}

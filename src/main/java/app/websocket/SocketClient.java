/*
 * Wraps an OkHttp WebSocket so it can be handed out as a WebSocket while also acting as that
 * socket's listener. Each OkHttp callback records a coarse state and posts a notifier task to the
 * runtime handler, which fans the event out to the registered listeners on that handler's thread.
 * Sends and closes go straight to the wrapped socket; listeners are added through the handler and
 * removed synchronously by clearListeners, cancel or recycle.
 */
package app.websocket;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import androidx.annotation.Nullable;

import com.unity3d.sdk.core.AppRuntime;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SocketClient extends WebSocketListener implements WebSocket {

    /**
     * Strategies treat FAILURE and CLOSED as dead and CONNECTING as still racing.
     */
    public interface SocketStates {
        int CONNECTING = 48;
        int CONNECTED = 64;
        int FAILURE = 96;
        int CLOSED = 80;
    }

    /**
     * A LinkedList, which is not thread-safe; the notifier and AddListenerTask runnables that
     * iterate and add to it run on the runtime handler.
     */
    final List<WebSocketListener> mListeners = new LinkedList<>();
    private final WebSocket socket;
    private final String mUrl;

    private int mState = 48;

    public SocketClient(String url, WebSocketListener listener) {
        mUrl = url;
        mState = SocketStates.CONNECTING;
        addListener(listener);

        // Each client builds its own OkHttpClient with 60 s pings and a 15 s connect timeout;
        // newWebSocket starts connecting at once and reports back to this object.
        socket = new OkHttpClient().newBuilder()
                .pingInterval(60, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
                .newWebSocket(new Request.Builder().url(url).build(), this);
    }


    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        AppRuntime.getHandler().post(new BinaryNotifier(this,bytes));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // State is set on the OkHttp thread before posting, so getState already reads CONNECTED
        // when listeners run.
        mState = SocketStates.CONNECTED;
        AppRuntime.getHandler().post(new ResponseNotifier(this,response));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        AppRuntime.getHandler().post(new TextNotifier(this,text));
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        mState = SocketStates.FAILURE;
        AppRuntime.getHandler().post(new FailureNotifier(this, t, response));
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Leaves the state unchanged; only onClosed marks CLOSED.
        AppRuntime.getHandler().post(new ClosingNotifier(this, code, reason));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        mState = SocketStates.CLOSED;
        AppRuntime.getHandler().post(new ClosedNotifier(this,  code,  reason));
    }

    @Override
    public boolean close(int code, String reason) {
        return socket.close(code,reason);
    }

    @Override
    public boolean send(ByteString bytes) {
        return socket.send(bytes);
    }

    @Override
    public long queueSize() {
        return 0;
    }

    @Override
    public void cancel() {
        // Listeners are cleared first, so notifiers still queued find an empty list; exceptions
        // are swallowed.
        try {
            clearListeners();
            if (null != socket) {socket.cancel();}
        } catch (Exception ignored) {

        }
    }

    @Override
    public Request request() {
        return null;
    }
    public int getState() {
        return mState;
    }
    public String getUrl(){
        return mUrl;
    }
    /**
     * Same steps as cancel: clear listeners, then cancel the wrapped socket.
     */
    public void recycle(){
        try {
            clearListeners();
            if (null != socket) {
                socket.cancel();
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public boolean send(String text) {
        return socket.send(text);
    }

    public void addListener(WebSocketListener listener){
        AppRuntime.getHandler().post(new AddListenerTask(this,listener));

    }

    /**
     * Runs at once on the caller's thread, unlike addListener; strategies call it from listener
     * callbacks when handing a winning socket on.
     */
    public void clearListeners() {
        try {
            mListeners.clear();
        } catch (Exception ignored) {

        }
    }
}

/*
 * Receives OkHttp WebSocket callbacks and posts a notifier Runnable to the client's main-looper
 * handler, so the client's abstract callbacks and state changes run on the main thread. Close,
 * closing and failure events are dropped unless they come from the socket the client currently
 * holds, which means a socket replaced by connect cannot report for the new one. Text frames are
 * only logged, while binary frames are forwarded.
 */
package websocket;

import okhttp3.WebSocket;
import okhttp3.Response;
import okhttp3.WebSocketListener;

import okio.ByteString;

import android.util.Log;

import strings.StringDecoder;

class SocketListener extends WebSocketListener {

    final WebSocketClient client;

    SocketListener(WebSocketClient socketClient) {
        this.client = socketClient;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (webSocket != client.webSocket) return;
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + code + StringDecoder.decode(new byte[]{}, "") + reason);
        client.getHandler().post(new CloseNotifier(this, code, reason));
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        if (webSocket != client.webSocket) return;
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + code + StringDecoder.decode(new byte[]{}, "") + reason);
        // Posts the same state change and onClosed call that onClosed does, so the client is told
        // as soon as the peer starts closing.
        client.getHandler().post(new DisconnectNotifier(this, code, reason));
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + client.mUrl);
        Log.v(StringDecoder.decode(new byte[]{}, ""), response.message());
        client.getHandler().post(new OpenNotifier(this));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), "" + bytes);
        // The ByteString is passed on as received; the copy into a byte array happens later, in
        // MessageNotifier on the handler thread.
        client.getHandler().post(new MessageNotifier(this, bytes));
    }

    @Override
    public void onFailure(@androidx.annotation.NonNull WebSocket webSocket, @androidx.annotation.NonNull Throwable t, @androidx.annotation.Nullable Response response) {
        if (webSocket != client.webSocket) return;
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        // The throwable and response are not passed on; the client only receives the fixed message
        // from FailureNotifier.
        client.getHandler().post(new FailureNotifier(this));
    }
}

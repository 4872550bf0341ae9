/*
 * Forwards a socket failure, with its throwable and any HTTP response, to each listener's
 * onFailure on a SocketClient; SocketClient posts it after marking itself failed.
 */
package app.websocket;

import okhttp3.Response;
import okhttp3.WebSocketListener;

class FailureNotifier implements Runnable {

    final SocketClient client;
    final Throwable t;
    final Response response;

    FailureNotifier(SocketClient client, Throwable t, Response response) {
        this.client = client;
        this.t = t;
        this.response = response;
    }


    @Override
    public void run() {
        for (WebSocketListener listener : client.mListeners) {
            listener.onFailure(client, t, response);
        }
    }
}

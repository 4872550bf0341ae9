/*
 * Reports a successful open with its handshake response to each listener's onOpen on a
 * SocketClient; SocketClient posts it after marking itself connected.
 */
package app.websocket;

import okhttp3.Response;
import okhttp3.WebSocketListener;

class ResponseNotifier implements Runnable {

    final SocketClient client;
    final Response response;

    ResponseNotifier(SocketClient client, Response response) {
        this.client = client;
        this.response = response;
    }

    @Override
    public void run() {
        for (WebSocketListener listener : client.mListeners) {
            listener.onOpen(client, response);
        }
    }
}

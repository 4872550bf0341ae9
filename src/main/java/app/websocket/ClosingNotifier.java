/*
 * Forwards a close code and reason to each listener's onClosing on a SocketClient; SocketClient
 * posts it when the underlying socket reports the remote side began closing.
 */
package app.websocket;

import okhttp3.WebSocketListener;

class ClosingNotifier implements Runnable {

    final SocketClient client;
    final int code;
    final String reason;

    ClosingNotifier(SocketClient client, int code, String reason) {
        this.client = client;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public void run() {
        for (WebSocketListener listener : client.mListeners) {
            listener.onClosing(client, code, reason);
        }
    }
}

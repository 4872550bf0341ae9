/*
 * Delivers one received binary frame to every listener registered on a SocketClient, in list
 * order; SocketClient posts one of these per frame.
 */
package app.websocket;

import okhttp3.WebSocketListener;

import okio.ByteString;

class BinaryNotifier implements Runnable {

    final SocketClient client;
    final ByteString bytes;

    BinaryNotifier(SocketClient client, ByteString bytes) {
        this.client = client;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        for (WebSocketListener listener : client.mListeners) {
            listener.onMessage(client, bytes);
        }
    }
}

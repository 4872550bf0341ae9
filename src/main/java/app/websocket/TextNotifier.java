/*
 * Delivers one received text message to every listener registered on a SocketClient, in list
 * order; SocketClient posts one per message.
 */
package app.websocket;

import okhttp3.WebSocketListener;

class TextNotifier implements Runnable {

    final SocketClient client;
    final String text;

    TextNotifier(SocketClient client, String text) {
        this.client = client;
        this.text = text;
    }

    @Override
    public void run() {
        for (WebSocketListener listener : client.mListeners) {
            listener.onMessage(client,text);
        }
    }
}

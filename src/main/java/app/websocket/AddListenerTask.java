/*
 * Adds a listener to a SocketClient's listener list when run on the handler it is posted to; a
 * listener already in the list is not added twice.
 */
package app.websocket;

import okhttp3.WebSocketListener;

class AddListenerTask implements Runnable {

    final SocketClient client;
    final WebSocketListener listener;

    AddListenerTask(SocketClient client, WebSocketListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (client.mListeners.contains(listener)) {return;}
        client.mListeners.add(listener);
    }
}

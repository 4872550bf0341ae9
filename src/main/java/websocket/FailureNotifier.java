/*
 * A Runnable that SocketListener.onFailure posts. On the handler thread it calls the client's
 * onError with a fixed decoded message and leaves the state unchanged.
 */
package websocket;

import strings.StringDecoder;

class FailureNotifier implements java.lang.Runnable {
    final SocketListener socketListener;

    FailureNotifier(SocketListener socketListener) {
        this.socketListener = socketListener;
    }

    @Override
    public void run() {
        this.socketListener.client.onError(StringDecoder.decode(new byte[]{}, ""));
    }
}

/*
 * A Runnable that SocketListener.onOpen posts. It sets the client to State.CONNECTED (66) before
 * calling onOpen.
 */
package websocket;

class OpenNotifier implements java.lang.Runnable {
    final SocketListener socketListener;

    OpenNotifier(SocketListener socketListener) {
        this.socketListener = socketListener;
    }

    @Override
    public void run() {
        this.socketListener.client.setState(66);
        this.socketListener.client.onOpen();
    }
}

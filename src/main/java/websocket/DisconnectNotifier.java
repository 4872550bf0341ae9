/*
 * A Runnable that SocketListener.onClosing posts to the client's handler. It sets State.CLOSED
 * (67) and calls onClosed with the code and reason, the same steps CloseNotifier runs.
 */
package websocket;

class DisconnectNotifier implements java.lang.Runnable {
    final SocketListener socketListener;
    final int code;
    final String reason;

    DisconnectNotifier(SocketListener socketListener, int code, String reason) {
        this.socketListener = socketListener;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public void run() {
        this.socketListener.client.setState(67);
        this.socketListener.client.onClosed(this.code, this.reason);
    }
}

/*
 * A Runnable that SocketListener posts for each binary frame. On the handler thread it copies the
 * frame into a new byte array and hands it to onMessage wrapped in a ByteBuffer.
 */
package websocket;

import okio.ByteString;

import java.nio.ByteBuffer;

class MessageNotifier implements java.lang.Runnable {
    final SocketListener socketListener;
    final ByteString bytes;

    MessageNotifier(SocketListener socketListener, ByteString bytes) {
        this.socketListener = socketListener;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        this.socketListener.client.onMessage(ByteBuffer.wrap(bytes.toByteArray()));
    }
}

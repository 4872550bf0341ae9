package websocket;

import T.D_2;

import java.nio.ByteBuffer;

class MessageNotifier implements java.lang.Runnable {
    final SocketListener socketListener;
    final D_2 bytes;

    MessageNotifier(SocketListener socketListener, D_2 bytes) {
        this.socketListener = socketListener;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        this.socketListener.client.onMessage(ByteBuffer.wrap(bytes.toByteArray()));
    }
}

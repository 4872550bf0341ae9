package app.connection;

import net.Handshake;

import app.websocket.SocketManager;

import app.websocket.SocketClient;

import android.util.Log;

import strings.StringDecoder;

import app.facade.SdkFacade;

final class ConnectCallback implements SocketManager.ManagerCallback {
    final SocketConnection owner;

    ConnectCallback(SocketConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onExhausted() {
        owner.onSocketClosed(null, 0, "");
    }

    @Override
    public void onConnected(SocketClient connection, Handshake handshake) {
        Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
        SdkFacade.getInstance().reportSocketStart();
        owner.urlOverridden = false;
        owner.overrideUrl = null;
        owner.mUrl = connection.getUrl();
        owner.socket = connection;
        connection.addListener(owner);
        owner.onSocketOpen(connection, handshake);
    }
}

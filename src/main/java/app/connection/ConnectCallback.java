/*
 * Receives SocketManager's result for one SocketConnection.connect() attempt. Success adopts the
 * live client into the owner and routes its events there; running out of URLs is reported as a
 * close.
 */
package app.connection;

import okhttp3.Response;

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
        // Passing null matches the owner's socket field, which connect() cleared, so the owner's
        // close handling runs and dispatches CLOSED.
        owner.onClosed(null, 0, "");
    }

    @Override
    public void onConnected(SocketClient connection, Response handshake) {
        Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
        SdkFacade.getInstance().reportSocketStart();
        // Clears the override and records the URL that worked. The socket field is set before
        // addListener and onOpen, because their socket-identity checks would drop these events
        // otherwise.
        owner.urlOverridden = false;
        owner.overrideUrl = null;
        owner.mUrl = connection.getUrl();
        owner.socket = connection;
        connection.addListener(owner);
        owner.onOpen(connection, handshake);
    }
}

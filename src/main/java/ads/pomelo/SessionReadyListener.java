/*
 * Connect listener installed on each new client by the manager's restart: once the client reports
 * a connection, it logs a decoded message, starts the SDK facade's stub and dispatches a connected
 * event with no payload, without reading the response.
 */
package ads.pomelo;

import android.util.Log;

import org.json.JSONObject;

import app.facade.SdkFacade;

import events.EventBus;
import events.EventCodes;

import strings.StringDecoder;

import socket.ConnectListener;

import socket.SocketClient;

class SessionReadyListener implements ConnectListener {

    final PomeloManager manager;

    SessionReadyListener(PomeloManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnected(SocketClient client, JSONObject response) {
        Log.v(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
        SdkFacade.getInstance().stubStart();
        EventBus.getInstance().dispatch(EventCodes.CONNECTED, null);
    }
}

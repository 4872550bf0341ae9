/*
 * Called after an accepted handshake, with the client and the server's handshake reply.
 */
package socket;

import org.json.JSONObject;

public interface ConnectListener {
    void onConnected(SocketClient client, JSONObject handshake);
}

/*
 * Speaks the Pomelo protocol over SocketConnection. sendLogin sends the handshake; the server's
 * reply is acknowledged and marks the client connected, and only then does sendRequest accept
 * requests. Each request takes the next id and waits in pending with its route until the response
 * carrying that id arrives, while pushes go to the callback registered for their route. Every
 * inbound binary frame must be fed to onMessage. A kick or notifyClosed clears the connected flag,
 * and recycle resets both maps.
 */
package socket;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.connection.SocketConnection;
import listeners.DataListener;
import listeners.PushListener;
import listeners.RouteCallback;
import protocol.RoutedPacketCodec;
import protocol.RoutedPacketCodec.RoutedMessage;

// The Pomelo client over the live websocket: handshake, requests matched to their responses by id, pushes by route.
public class SocketClient {
    private static final String TAG = "PomeloClient";
    /**
     * Requests waiting for a response, keyed by request id; each response is matched to its entry
     * by id alone.
     */
    private final Map<Integer, RoutedCall> pending = new HashMap<>();
    /**
     * Push handlers by route; registering the same route again replaces the earlier handler.
     */
    private final Map<String, RouteCallback> routes = new HashMap<>();
    private ConnectListener connectListener;
    private DataListener dataListener;
    private PushListener pushListener;
    private boolean verbose;
    private boolean connected;
    /**
     * Starts at 1 and only grows; neither recycle nor notifyClosed resets it.
     */
    private int nextId = 1;

    /**
     * Keeps a request's route with its callback, so the route can be put back on the response that
     * answers it.
     */
    private static final class RoutedCall {
        final String route;
        final RouteCallback callback;

        RoutedCall(String route, RouteCallback callback) {
            this.route = route;
            this.callback = callback;
        }
    }

    public void setVerboseLogging(boolean verbose) {
        this.verbose = verbose;
    }

    public void setConnectListener(ConnectListener listener) {
        this.connectListener = listener;
    }

    public void setDataListener(DataListener listener) {
        this.dataListener = listener;
    }

    public void setPushListener(PushListener listener) {
        this.pushListener = listener;
    }

    public void registerRouteCallback(String route, RouteCallback callback) {
        routes.put(route, callback);
    }

    /**
     * Pending callbacks are dropped without being called; listeners, verbose and nextId are kept.
     */
    public void recycle() {
        connected = false;
        pending.clear();
        routes.clear();
    }

    private boolean send(int packageType, byte[] body) {
        // Frames the body as one package of the given type and returns whatever SocketConnection
        // reports for the send.
        return SocketConnection.getInstance().sendBytes(RoutedPacketCodec.encodePackage(packageType, body));
    }

    // Opens the Pomelo session: the handshake package.
    public boolean sendLogin() {
        try {
            // Builds {"sys":{"type":"android","version":"0.1"},"user":{}} and sends it as UTF-8.
            // An exception while building or sending makes the call return false.
            JSONObject handshake = new JSONObject()
                    .put("sys", new JSONObject().put("type", "android").put("version", "0.1"))
                    .put("user", new JSONObject());
            return send(RoutedPacketCodec.PACKAGE_HANDSHAKE, handshake.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
    }

    public boolean sendRequest(String route, String json, RouteCallback callback) {
        // Refused until the handshake reply is accepted, and again after a kick or close.
        if (!connected) {
            return false;
        }
        // The id is taken before sending, so a failed send still uses up one id.
        int id = nextId++;
        pending.put(id, new RoutedCall(route, callback));
        byte[] message = RoutedPacketCodec.encodeMessage(RoutedPacketCodec.MESSAGE_REQUEST, id, route,
                json.getBytes(StandardCharsets.UTF_8));
        if (!send(RoutedPacketCodec.PACKAGE_DATA, message)) {
            // A failed send unregisters the call, so no callback is kept for a request that never
            // went out.
            pending.remove(id);
            return false;
        }
        return true;
    }

    // An inbound binary frame.
    public void onMessage(ByteBuffer buffer) {
        // Copies the remaining bytes, which moves the buffer's position to its limit.
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        try {
            // One frame can hold several packages, handled in order. An exception from decoding or
            // from any handler, listener callbacks included, abandons the rest of the frame and is
            // reported once.
            for (RoutedPacketCodec.Package pkg : RoutedPacketCodec.decodePackages(data)) {
                handlePackage(pkg);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "bad frame: " + e.getMessage());
            if (pushListener != null) {
                pushListener.onReportError();
            }
        }
    }

    private void handlePackage(RoutedPacketCodec.Package pkg) {
        switch (pkg.type) {
            case RoutedPacketCodec.PACKAGE_HANDSHAKE:
                JSONObject answer = parse(pkg.body);
                // A reply that is not JSON, or that has a code other than 200, is an error; a
                // missing code counts as 200, so {"code":500} fails and {} passes.
                if (answer == null || answer.optInt("code", 200) != 200) {
                    if (pushListener != null) pushListener.onReportError();
                    return;
                }
                // The acknowledgement goes out with a null body before connected is set and before
                // the listener hears of the connection.
                send(RoutedPacketCodec.PACKAGE_HANDSHAKE_ACK, null);
                connected = true;
                if (connectListener != null) connectListener.onConnected(this, answer);
                break;
            case RoutedPacketCodec.PACKAGE_HEARTBEAT:
                // Each server heartbeat is answered with one heartbeat of our own.
                send(RoutedPacketCodec.PACKAGE_HEARTBEAT, null);
                break;
            case RoutedPacketCodec.PACKAGE_DATA:
                RoutedMessage message = RoutedPacketCodec.decodeMessage(pkg.body);
                if (verbose) Log.v(TAG, "message " + message.type + " " + message.id + " " + message.route);
                if (message.type == RoutedPacketCodec.MESSAGE_RESPONSE) {
                    // Removed on delivery, so a second response with the same id, or one with an
                    // unknown id, is ignored.
                    RoutedCall call = pending.remove(message.id);
                    if (call != null && call.callback != null) {
                        // The callback gets a new message with the stored route and the decoded
                        // JSON body encoded again as bytes.
                        call.callback.onResult(new RoutedMessage(message.type, message.id, call.route, bodyOf(pkg.body, message)));
                    }
                } else if (message.type == RoutedPacketCodec.MESSAGE_PUSH) {
                    // Pushes for a route with no registered callback are dropped.
                    RouteCallback callback = routes.get(message.route);
                    if (callback != null) callback.onResult(message);
                }
                break;
            case RoutedPacketCodec.PACKAGE_KICK:
                // A kick clears connected but keeps pending requests; only notifyClosed and
                // recycle clear them.
                connected = false;
                if (pushListener != null) pushListener.onReportError();
                break;
            default:
                break;
        }
    }

    private static byte[] bodyOf(byte[] raw, RoutedMessage message) {
        JSONObject body = message.getBody();
        // A message without a JSON body gives an empty array rather than null.
        return body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static JSONObject parse(byte[] body) {
        try {
            // Returns null for text that is not a JSON object, and also when body is null, since
            // the String constructor throws and the catch takes it.
            return new JSONObject(new String(body, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    // The socket closed: pending requests are dropped.
    public void notifyClosed(int code, String reason) {
        // Pending callbacks are dropped without being called, but route handlers stay registered.
        connected = false;
        pending.clear();
        Log.v(TAG, "closed " + code + " " + reason);
    }

    // An inbound text frame or a transport error text.
    public void notifyError(String text) {
        // Only passed on as a log line; no client state changes.
        if (dataListener != null) {
            dataListener.onLog(text);
        }
    }
}

// Stand-in for the game's server in tests (a game server is not rebuilt): a Pomelo endpoint on a local
// MockWebServer websocket that answers the handshake, answers each request with the answer the test set, and pushes.
package app.connection;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import android.os.Looper;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

import ads.pomelo.PomeloBridge;
import protocol.RoutedPacketCodec;
import protocol.RoutedPacketCodec.RoutedMessage;
import request.LoginRequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StandInGameServer extends WebSocketListener {
    /**
     * Each websocket connection starts as an HTTP upgrade served by this server.
     */
    public final MockWebServer http = new MockWebServer();
    /**
     * Every decoded data message is recorded here, logins included, so tests can count what
     * arrived.
     */
    public final List<RoutedMessage> requests = new CopyOnWriteArrayList<>();
    /**
     * The login answer used by logIn: code 0 with a nonempty token.
     */
    public static final String LOGGED_IN = "{\"code\":0,\"data\":{\"token\":\"t1\",\"uid\":7,\"info\":{\"sourceId\":\"s1\"}}}";
    /**
     * The standing answer is volatile because the test thread sets it while onMessage reads it on
     * the server's side.
     */
    public volatile String answer = "{\"code\":0}";
    // Answers for the next requests, in order, before the standing answer.
    public final Queue<String> nextAnswers = new ConcurrentLinkedQueue<>();
    /**
     * This is set in onOpen, so push may be called only after dial has opened a connection.
     */
    private volatile WebSocket socket;

    public StandInGameServer() throws IOException {
        // Each queued upgrade is used by one connection, so up to four dials are accepted;
        // LinkDialogTest dials twice.
        for (int i = 0; i < 4; i++) {
            http.enqueue(new MockResponse().withWebSocketUpgrade(this));
        }
        http.start();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop polls up to 500 times, 20 ms apart, for about 10 seconds. It idles the main
        // looper each round so main-thread callbacks can make the condition true, and the final
        // assertion fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    public String url() {
        return "ws://" + http.getHostName() + ":" + http.getPort() + "/";
    }

    // Points the app's connection here (the server addresses are hidden) and dials; the session opens and the login starts.
    public void dial() throws InterruptedException {
        // The connection's address list is replaced with this server alone, so connect can reach
        // nothing else.
        SocketConnection.getInstance().urls = new String[]{url()};
        SocketConnection.getInstance().connect();
        // dial returns once the connection has reached the logging-in state.
        waitFor(() -> ConnectionManager.getInstance().getState() == ConnectionManager.ConnectionState.LOGGING_IN);
    }

    // The device fingerprint reads system services under hidden names, so the login request is sent here in its
    // place, through the app's own login callback; the answer decides the login.
    public void sendLogin(String loginAnswer) {
        // The answer is queued before the request is sent, so onMessage sends it back for exactly
        // this request.
        nextAnswers.add(loginAnswer);
        PomeloBridge.getInstance().sendRequest("", new LoginRequest(), new TokenCallback(ConnectionManager.getInstance()), false);
    }

    public void logIn() throws InterruptedException {
        // logIn combines the full sequence with the logged-in answer and waits until the login is
        // accepted.
        dial();
        sendLogin(LOGGED_IN);
        waitFor(ConnectionManager.getInstance()::isLoggedIn);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // One binary frame may carry several packages, and each is handled in turn.
        for (RoutedPacketCodec.Package pkg : RoutedPacketCodec.decodePackages(bytes.toByteArray())) {
            if (pkg.type == RoutedPacketCodec.PACKAGE_HANDSHAKE) {
                // The handshake is answered at once with a success code so the client can
                // continue.
                send(RoutedPacketCodec.PACKAGE_HANDSHAKE, utf8("{\"code\":200,\"sys\":{\"heartbeat\":30}}"));
            } else if (pkg.type == RoutedPacketCodec.PACKAGE_DATA) {
                RoutedMessage request = RoutedPacketCodec.decodeMessage(pkg.body);
                requests.add(request);
                // The reply echoes the request id so the client can match it. Queued answers are
                // sent first, in order, and the standing answer afterwards; after two sendLogin
                // calls, the next two requests get those two answers.
                send(RoutedPacketCodec.PACKAGE_DATA, RoutedPacketCodec.encodeMessage(
                        RoutedPacketCodec.MESSAGE_RESPONSE, request.id, null, utf8(nextAnswers.isEmpty() ? answer : nextAnswers.poll())));
            }
        }
    }

    public void push(String route, String json) {
        // A push carries a route and message id 0 instead of a request id.
        send(RoutedPacketCodec.PACKAGE_DATA, RoutedPacketCodec.encodeMessage(RoutedPacketCodec.MESSAGE_PUSH, 0, route, utf8(json)));
    }

    public void close() throws IOException {
        // Shutting down the HTTP server also ends the websocket connections it served.
        http.shutdown();
    }

    private void send(int type, byte[] body) {
        socket.send(ByteString.of(RoutedPacketCodec.encodePackage(type, body)));
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}

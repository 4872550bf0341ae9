// Stand-in for the game's server in tests (a game server is not rebuilt): a Pomelo endpoint on a local
// MockWebServer websocket that answers the handshake, answers each request with what the test gives, and pushes.
package app.connection;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

import protocol.RoutedPacketCodec;
import protocol.RoutedPacketCodec.RoutedMessage;

public class StandInGameServer extends WebSocketListener {
    public final MockWebServer http = new MockWebServer();
    public final List<RoutedMessage> requests = new CopyOnWriteArrayList<>();
    private final Function<RoutedMessage, String> answers;
    private volatile WebSocket socket;

    public StandInGameServer(Function<RoutedMessage, String> answers) throws IOException {
        this.answers = answers;
        for (int i = 0; i < 4; i++) {
            http.enqueue(new MockResponse().withWebSocketUpgrade(this));
        }
        http.start();
    }

    public String url() {
        return "ws://" + http.getHostName() + ":" + http.getPort() + "/";
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        for (RoutedPacketCodec.Package pkg : RoutedPacketCodec.decodePackages(bytes.toByteArray())) {
            if (pkg.type == RoutedPacketCodec.PACKAGE_HANDSHAKE) {
                send(RoutedPacketCodec.PACKAGE_HANDSHAKE, utf8("{\"code\":200,\"sys\":{\"heartbeat\":30}}"));
            } else if (pkg.type == RoutedPacketCodec.PACKAGE_DATA) {
                RoutedMessage request = RoutedPacketCodec.decodeMessage(pkg.body);
                requests.add(request);
                send(RoutedPacketCodec.PACKAGE_DATA, RoutedPacketCodec.encodeMessage(
                        RoutedPacketCodec.MESSAGE_RESPONSE, request.id, null, utf8(answers.apply(request))));
            }
        }
    }

    public void push(String route, String json) {
        send(RoutedPacketCodec.PACKAGE_DATA, RoutedPacketCodec.encodeMessage(RoutedPacketCodec.MESSAGE_PUSH, 0, route, utf8(json)));
    }

    public void close() throws IOException {
        http.shutdown();
    }

    private void send(int type, byte[] body) {
        socket.send(ByteString.of(RoutedPacketCodec.encodePackage(type, body)));
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}

/*
 * Tests how SocketManager chooses among endpoints. A first connect dials every URL and credits the
 * one that connects. A later connect dials one URL at a time, with the winner first, and reports
 * exhaustion only after every URL has failed. The callback records connected URLs and counts
 * exhaustion, and the tests poll those records.
 */
package app.websocket;

import static app.connection.StandInGameServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionStrategyTest {
    /**
     * One manager serves both connects in a test, so the second connect sees the weight the first
     * one recorded.
     */
    private final SocketManager manager = new SocketManager() { };
    /**
     * The callback writes these and the test thread polls them, so thread-safe types are used.
     */
    private final List<String> connected = new CopyOnWriteArrayList<>();
    private final AtomicInteger exhausted = new AtomicInteger();
    private final SocketManager.ManagerCallback callback = new SocketManager.ManagerCallback() {
        @Override
        public void onConnected(SocketClient socketClient, Response response) {
            connected.add(socketClient.getUrl());
        }

        @Override
        public void onExhausted() {
            exhausted.incrementAndGet();
        }
    };

    /**
     * Binds a free port, reads its number, and closes the socket on leaving the try block. The
     * returned URL then points at a port with nothing listening, and connecting to it fails.
     */
    private static String deadUrl() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "ws://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void theFirstConnectDialsEveryEndpointAndTheWinnerIsDialledFirstOnTheStaggeredRetry() throws Exception {
        MockWebServer live = new MockWebServer();
        // Two upgrades are queued, one for each connect to the live endpoint.
        live.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() { }));
        live.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() { }));
        live.start();
        String liveUrl = "ws://127.0.0.1:" + live.getPort() + "/";
        String[] urls = {deadUrl(), liveUrl};

        manager.connect(urls, callback);
        waitFor(() -> connected.size() == 1);
        assertEquals(liveUrl, connected.get(0));
        // One successful connect gives the live URL a weight of 1.
        assertEquals(1, manager.totalWeight(liveUrl));

        // Within five minutes the endpoints are dialled one by one, two seconds apart, heaviest first.
        manager.connect(urls, callback);
        waitFor(() -> connected.size() == 2);
        assertEquals(liveUrl, connected.get(1));
        live.shutdown();
    }

    @Test
    public void theStaggeredRetryGivesUpOnlyOnceEveryEndpointWasTried() throws Exception {
        String[] urls = {deadUrl(), deadUrl()};
        manager.connect(urls, callback);
        waitFor(() -> exhausted.get() > 0);
        // Clears the count from the first round, so only the staggered round's exhaustion is
        // counted.
        exhausted.set(0);

        manager.connect(urls, callback);
        // After 500 ms of real time and an idle, the second dead URL has not yet been dialled, so
        // no exhaustion can be reported.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, exhausted.get());
        // Advancing the looper clock by two seconds lets the second URL be dialled. Its failure
        // then gives exactly one exhaustion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> exhausted.get() == 1);
        assertTrue(connected.isEmpty());
    }
}

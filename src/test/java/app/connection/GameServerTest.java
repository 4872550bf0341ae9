package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.pomelo.PomeloBridge;
import app.session.SessionManager;
import events.EventBus;
import model.Message2;
import model.RequestBody;
import request.LoginRequest;

// The app's start stops before it dials (the server addresses are hidden), so each test points the connection at
// a stand-in game server on this machine and dials from there.
@RunWith(RobolectricTestRunner.class)
public class GameServerTest {
    private StandInGameServer server;

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void dial(java.util.function.Function<protocol.RoutedPacketCodec.RoutedMessage, String> answers) throws Exception {
        server = new StandInGameServer(answers);
        SocketConnection.getInstance().urls = new String[]{server.url()};
        SocketConnection.getInstance().connect();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void theAppConnectsThenLogsInAndARequestAndAPushRoundTrip() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>("{\"code\":3,\"message\":\"banned\"}");
        List<String> pushes = new CopyOnWriteArrayList<>();
        EventBus.getInstance().register((event, data) -> pushes.add(((Message2) data).body), 9);
        dial(request -> answer.get());

        // The handshake opens the session and the login starts; the device fingerprint reads system services under
        // hidden names, so the test sends the login request in its place, through the app's own login callback.
        waitFor(() -> ConnectionManager.getInstance().getState() == ConnectionManager.ConnectionState.LOGGING_IN);
        assertFalse(PomeloBridge.getInstance().sendRequest("", new RequestBody() { }, message -> { }));
        TokenCallback login = new TokenCallback(ConnectionManager.getInstance());
        assertTrue(PomeloBridge.getInstance().sendRequest("", new LoginRequest(), login, false));
        waitFor(() -> server.requests.size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ConnectionManager.getInstance().isLoggedIn());

        answer.set("{\"code\":0,\"data\":{\"token\":\"t1\",\"uid\":7,\"info\":{\"sourceId\":\"s1\"}}}");
        PomeloBridge.getInstance().sendRequest("", new LoginRequest(), login, false);
        waitFor(ConnectionManager.getInstance()::isLoggedIn);
        assertEquals("t1", SessionManager.getInstance().getToken());

        answer.set("{\"code\":0,\"data\":{\"gems\":3}}");
        List<String> replies = new CopyOnWriteArrayList<>();
        assertTrue(PomeloBridge.getInstance().sendRequest("", new RequestBody() { }, message -> replies.add(message.body)));
        waitFor(() -> !replies.isEmpty());
        assertEquals(3, new JSONObject(replies.get(0)).getJSONObject("data").getInt("gems"));

        server.push("", "{\"item\":\"gem\"}");
        waitFor(() -> !pushes.isEmpty());
        assertEquals("gem", new JSONObject(pushes.get(0)).getString("item"));
    }
}

/*
 * Robolectric tests that log the app in against a StandInGameServer on a local websocket and then
 * exchange a request reply and a server push through PomeloBridge. A failing login code or an
 * empty token leaves the connection logged out, and only a reply carrying a token sets
 * SessionManager's token. The second test reads the login reply's extras through SdkBridge's typed
 * getters, which return the supplied default for a missing key or for a value that cannot be read
 * as the asked type. Each test gets a new server, which is shut down afterwards.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.connection.StandInGameServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.pomelo.PomeloBridge;
import ads6.SdkBridge;
import app.session.SessionManager;
import events.EventBus;
import model.Message;
import model.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class GameServerTest {
    private final StandInGameServer server = new StandInGameServer();

    public GameServerTest() throws Exception {
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void theAppConnectsThenLogsInAndARequestAndAPushRoundTrip() throws Exception {
        List<String> pushes = new CopyOnWriteArrayList<>();
        // Pushes arrive as Message bodies through the EventBus. A concurrent list is used because
        // callbacks fill it while waitFor polls it.
        EventBus.getInstance().register((event, data) -> pushes.add(((Message) data).body), 9);
        server.dial();

        // Before any login, sendRequest refuses the request and returns false.
        assertFalse(PomeloBridge.getInstance().sendRequest("", new RequestBody() { }, message -> { }));
        server.sendLogin("{\"code\":3,\"message\":\"banned\"}");
        server.sendLogin("{\"code\":0,\"data\":{\"token\":\"\",\"uid\":7}}");
        // Both refused logins must reach the server before the check, and the idle lets their
        // replies be handled first.
        waitFor(() -> server.requests.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ConnectionManager.getInstance().isLoggedIn());

        server.sendLogin("{\"code\":0,\"data\":{\"token\":\"t1\",\"uid\":7}}");
        waitFor(ConnectionManager.getInstance()::isLoggedIn);
        assertEquals("t1", SessionManager.getInstance().getToken());

        // The queued login answers are used up by now, so this standing answer goes to the next
        // request.
        server.answer = "{\"code\":0,\"data\":{\"gems\":3}}";
        List<String> replies = new CopyOnWriteArrayList<>();
        assertTrue(PomeloBridge.getInstance().sendRequest("", new RequestBody() { }, message -> replies.add(message.body)));
        waitFor(() -> !replies.isEmpty());
        // The reply delivered to the callback is the server's raw JSON answer.
        assertEquals(3, new JSONObject(replies.get(0)).getJSONObject("data").getInt("gems"));

        server.push("", "{\"item\":\"gem\"}");
        waitFor(() -> !pushes.isEmpty());
        assertEquals("gem", new JSONObject(pushes.get(0)).getString("item"));
    }

    @Test
    public void theEngineReadsTheLoginReplysConfigValuesOrItsDefaults() throws Exception {
        server.dial();
        server.sendLogin("{\"code\":0,\"data\":{\"token\":\"t3\",\"uid\":9,\"info\":{\"sourceId\":\"s3\"},"
                + "\"extras\":{\"skin\":\"dark\",\"music\":1,\"speed\":\"1.5\",\"ads\":false}}}");
        waitFor(ConnectionManager.getInstance()::isLoggedIn);

        // "skin" exists, so its value wins over the default; "theme" is missing, so the default
        // "light" comes back.
        assertEquals("dark", SdkBridge.getStringValue("skin", "light"));
        assertEquals("light", SdkBridge.getStringValue("theme", "light"));
        // A numeric 1 counts as a set flag, and "ads": false reads as disabled.
        assertTrue(SdkBridge.isFlagSet("music", false));
        assertFalse(SdkBridge.isEnabled("ads"));
        // The string "1.5" is parsed to 1.5f. "dark" is not a number, so the default 2f is
        // returned.
        assertEquals(1.5f, SdkBridge.getFloatForKey("speed", 1f), 0f);
        assertEquals(2f, SdkBridge.getFloatForKey("skin", 2f), 0f);
    }
}

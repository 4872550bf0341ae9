/*
 * Drives the reward exchange flow through SdkBridge against the test server. Each step sets
 * server.answer before the bridge call it answers, then polls until GameScripts.RECEIVED holds the
 * expected fragment. The steps run in order: list the exchange items, attempt an exchange the
 * server refuses with code 4, then read the records.
 */
package app.rewards;

import static app.connection.StandInGameServer.waitFor;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads6.SdkBridge;
import app.connection.StandInGameServer;
import com.android.game.GameActivity;
import engine.GameScripts;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    /**
     * Each test instance builds its own server, and stopServer closes it after the test.
     */
    private final StandInGameServer server = new StandInGameServer();

    public ExchangeTest() throws Exception {
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    /**
     * Matches on a substring of any message the game scripts received, so the other content and
     * key order of those messages do not matter.
     */
    private static boolean received(String text) {
        return GameScripts.RECEIVED.stream().anyMatch(s -> s.contains(text));
    }

    @Test
    public void theGameGetsTheExchangeItemsThenExchangesOneAndSeesItsRecords() throws Exception {
        Robolectric.buildActivity(GameActivity.class).setup();
        SdkBridge.init();
        server.logIn();

        server.answer = "{\"code\":0,\"data\":{\"exchange\":[{\"id\":5,\"type\":1,\"title\":\"gems\"}]}}";
        // The key for the id list is built from raw bytes and used exactly as they decode in
        // UTF-8.
        String listKey = new String(new byte[]{0, 88, 13, 0, 110, 80, 7, 68}, StandardCharsets.UTF_8);
        SdkBridge.applyIntList(new JSONObject().put(listKey, new JSONArray().put(5)).toString());
        waitFor(() -> received("{\"191ea90ef8a6c84f-1171365245\":5}"));

        server.answer = "{\"code\":4,\"message\":\"not enough\"}";
        SdkBridge.applyParsedMap(5, "{\"note\":\"x\"}");
        waitFor(() -> received("\"ee76829eb1603ed0-1171365245\":\"not enough\""));
        // The newest recorded request is the exchange call: its body carries exchangeId 5 and the
        // extra object parsed from the JSON string passed to applyParsedMap.
        JSONObject exchange = server.requests.get(server.requests.size() - 1).getBody();
        assertEquals(5, exchange.getInt("exchangeId"));
        assertEquals("x", exchange.getJSONObject("extra").getString("note"));

        // The record answer holds record 9 for exchange 5, and the game is expected to receive
        // that exchange id.
        server.answer = "{\"code\":0,\"data\":[{\"id\":9,\"status\":3,\"amount\":2.5,\"exchange\":{\"id\":5}}]}";
        SdkBridge.activate();
        waitFor(() -> received("\"21d389ee4c24b80c-1171365245\":5"));
    }
}

/*
 * Tests two purchase paths that use a billing test product and the test server. In the first, the
 * server lists a product, and the game receives its store details. A first order gets an unpaid
 * answer from the store and sends nothing more. Once test purchases are approved, a second order's
 * purchase data goes to the server. In the second, a paid order pushed by the server reaches the
 * game, and the game's consume call sends the id back. Request counts are read relative to a mark
 * taken just before each action.
 */
package app.rewards;

import static app.connection.StandInGameServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;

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
public class ServerPurchaseTest {
    private final StandInGameServer server = new StandInGameServer();

    public ServerPurchaseTest() throws Exception {
    }

    @After
    public void stopServer() throws Exception {
        // Turns approval back off so a later test does not start with purchases approved.
        BillingClient.approveTestPurchases(false);
        server.close();
    }

    private static boolean received(String text) {
        return GameScripts.RECEIVED.stream().anyMatch(s -> s.contains(text));
    }

    @Test
    public void theServerSellsAProductTheStoreAnswersUnpaidThenAPaidOrderGoesToTheServerToBeVerified() throws Exception {
        // The app asks the store for products of its (hidden) type name, so the test product carries that name;
        // under that name every product reads as a subscription, so the server lists it among both kinds.
        BillingClient.addTestProduct("coins_500", "", "$0.99", 990000, "USD", "500 coins");
        Robolectric.buildActivity(GameActivity.class).setup();
        SdkBridge.init();
        String product = "{\"id\":11,\"region\":{\"label\":\"coins_500\"}}";
        server.answer = "{\"code\":0,\"data\":{\"buys\":[" + product + "],\"sells\":[" + product + "]}}";
        server.logIn();
        // The product's description, "500 coins", arrives as receiptData, next to its id and
        // formatted price.
        waitFor(() -> received("\"id\":\"coins_500\",\"receiptData\":\"500 coins\",\"price\":\"$0.99\""));

        server.answer = "{\"code\":0,\"data\":{\"orderId\":11}}";
        // Marks the request count, so every later index is relative to the order about to be
        // placed.
        int sent = server.requests.size();
        SdkBridge.setKeyValue("coins_500", "m1");
        waitFor(() -> server.requests.size() == sent + 1);
        // The first new request is the order: tradeId 11 comes from the product listing and
        // messageId m1 from the bridge call.
        assertEquals(11, server.requests.get(sent).getBody().getInt("tradeId"));
        assertEquals("m1", server.requests.get(sent).getBody().getString("messageId"));
        // The sleep and the idle give any follow-up request time to appear. The count staying at
        // sent + 1 shows that an unpaid store answer sends nothing more.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent + 1, server.requests.size());

        BillingClient.approveTestPurchases(true);
        SdkBridge.setKeyValue("coins_500", "m2");
        // With approval the second attempt adds two requests. Index sent + 1 is the new order and
        // sent + 2 the verification.
        waitFor(() -> server.requests.size() == sent + 3);
        // purchaseData is a JSON string nested inside payload, so it is parsed a second time
        // before its first product id is read.
        JSONObject paid = new JSONObject(server.requests.get(sent + 2).getBody().getJSONObject("payload").getString("purchaseData"));
        assertEquals("coins_500", paid.getJSONArray("productIds").getString(0));
    }

    @Test
    public void anOrderThatTheServerPushesAsPaidReachesTheGameAndTheGamesConsumeGoesBack() throws Exception {
        Robolectric.buildActivity(GameActivity.class).setup();
        SdkBridge.init();
        server.logIn();

        // The pushed item has id 21 and status 1. The game is expected to get that id as the
        // string "21".
        server.push("", "{\"items\":[{\"id\":21,\"status\":1,\"skuId\":\"coins_500\",\"token\":\"tk\",\"messageId\":\"m3\",\"payload\":\"{}\"}]}");
        waitFor(() -> received("\"orderId\":\"21\""));

        int sent = server.requests.size();
        // The game sends the order id back as the string "21", and the server body carries it as
        // the number 21.
        SdkBridge.setConfigString("21");
        waitFor(() -> server.requests.size() == sent + 1);
        assertEquals(21, server.requests.get(sent).getBody().getLong("id"));
    }
}

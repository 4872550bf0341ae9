/*
 * Checks that a login reply carrying a link makes the game show an AlertDialog asking to open it.
 * The positive button starts an activity for the link's URL. After the dialog is cancelled, a
 * later login with the same link shows no new dialog. The login runs against a StandInGameServer,
 * and the dialog is read back through ShadowAlertDialog.
 */
package app.facade;

import static app.connection.StandInGameServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ads6.SdkBridge;
import app.connection.ConnectionManager;
import app.connection.StandInGameServer;
import com.android.game.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class LinkDialogTest {
    /**
     * The reply carries a token, so the login succeeds, plus a link block with a mode and a URL.
     */
    private static final String LINKED = "{\"code\":0,\"data\":{\"token\":\"t2\",\"uid\":8,\"info\":{\"sourceId\":\"s2\"},"
            + "\"link\":{\"mode\":2,\"url\":\"https://example.org/new-game\"}}}";
    private final StandInGameServer server = new StandInGameServer();

    public LinkDialogTest() throws Exception {
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void aLoginWithALinkAsksToOpenItAndOnceCancelledDoesNotAskAgain() throws Exception {
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // SdkBridge is initialised before dialing, so the game is ready to react to the login
        // reply.
        SdkBridge.init();
        server.dial();
        server.sendLogin(LINKED);
        waitFor(ConnectionManager.getInstance()::isLoggedIn);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click's work on the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals("https://example.org/new-game", opened.getDataString());

        dialog.cancel();
        // The second dial uses the server's next queued websocket upgrade.
        server.dial();
        server.sendLogin(LINKED);
        waitFor(ConnectionManager.getInstance()::isLoggedIn);
        // The latest dialog is still the same object, which shows that no new dialog was built.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}

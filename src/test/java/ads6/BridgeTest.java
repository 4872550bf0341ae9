/*
 * Robolectric tests for the bridge between the game activity and its script engine. Calls enter
 * through the static entry points on ScarApiBridge and SdkBridge, and whatever reaches the scripts
 * is read back from GameScripts.RECEIVED. Before each test a GameActivity is started, the looper
 * is drained and RECEIVED is cleared, so only the test's own messages are checked. AdSession's
 * enabled flag and session id decide whether AdDelegate's events are delivered at once or held
 * until the engine starts a session.
 */
package ads6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.android.game.GameActivity;
import com.unity3d.sdk.scar.v1920.ScarApiBridge;
import engine.GameScripts;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private GameActivity game;

    @Before
    public void startTheGame() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        drain();
        GameScripts.RECEIVED.clear();
    }

    /**
     * Drain advances the main looper by one second of virtual time, so both posted and delayed
     * tasks run.
     */
    private static void drain() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static boolean received(String text) {
        // A substring match lets a test check one part of a message without depending on the
        // message's full format.
        return GameScripts.RECEIVED.stream().anyMatch(s -> s.contains(text));
    }

    @Test
    public void theGameReadsDeviceValuesDirectlyAndThroughTheEngineCallback() {
        assertEquals(Locale.getDefault().getCountry(), ScarApiBridge.ctCode());
        assertEquals(Locale.getDefault().getLanguage(), ScarApiBridge.ctLgCode());

        // The callback id is echoed in the message sent to the scripts, together with the locale
        // string.
        SdkBridge.callbackLocale("cb-7");

        assertTrue(received("laya callback cb-7"));
        assertTrue(received(SdkBridge.getLocaleString()));
    }

    @Test
    public void eventsWaitWhileTheBridgeRefusesThemAndReachTheScriptsOnceTheGameStartsTheSession() {
        // With the session disabled, onSdkInitialized returns false and the event waits instead of
        // reaching the scripts.
        AdSession.getInstance().enabled = false;
        assertFalse(AdDelegate.getInstance().onSdkInitialized("config-42"));
        drain();
        assertFalse(received("config-42"));

        // The fourth argument becomes the session id, and the call enables the session; the held
        // event is then delivered along with a "cocos eval" message.
        ScarApiBridge.motivateEngine("key", "server", "eula", "game-session");
        drain();

        assertEquals("game-session", AdSession.getInstance().getSessionId());
        assertTrue(AdSession.getInstance().enabled);
        assertTrue(received("cocos eval") && received("config-42"));
    }

    @Test
    public void anEnabledSessionSendsEventsToTheScriptsAtOnce() {
        // After SdkBridge.init the session accepts events. RECEIVED is cleared afterwards so that
        // only the offer message is checked.
        SdkBridge.init();
        drain();
        GameScripts.RECEIVED.clear();

        assertTrue(AdDelegate.getInstance().onOfferAvailable("offer-9"));
        drain();

        assertTrue(received("offer-9"));
    }

    @Test
    public void aPostedTaskDoesItsWorkOnTheMainLooper() {
        ScarApiBridge.opWebPage("https://example.org/page");
        // Nothing has started before the drain, so the browser intent is started from a task
        // posted to the main looper.
        assertEquals(null, shadowOf(game).peekNextStartedActivity());
        drain();

        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/page", started.getDataString());
    }

    @Test
    public void aVibrationPatternWithAnEntryThatIsNoNumberIsDropped() {
        // The JSON key is produced by StringDecoder. The pattern under it holds one number and one
        // quoted string entry.
        String key = strings.StringDecoder.decode(new byte[]{72, 85, 69, 66, 87, 65, 86}, "");
        ScarApiBridge.vbrWaveform("{\"" + key + "\":[100,\"1.5\"]}", 128);
        // There is no assertion, so the test passes as long as neither the call nor the drained
        // tasks throw.
        drain();
    }

    @Test
    public void aCocos2dxGameGetsTheEventsAddressedToItsSession() {
        org.cocos2dx.lib.Cocos2dxActivity cocos2dx = Robolectric.buildActivity(org.cocos2dx.lib.Cocos2dxActivity.class).setup().get();
        // The session is started directly on a Cocos2dxActivity with a Cocos2dxBridge and a
        // container view, and its id and enabled flag are set by hand.
        AdSession.getInstance().start(cocos2dx, new bridge.Cocos2dxBridge(), new android.widget.FrameLayout(cocos2dx));
        AdSession.getInstance().setSessionId("cc.game");
        AdSession.getInstance().enabled = true;

        assertTrue(AdDelegate.getInstance().onRewardGranted("chest"));
        drain();

        assertTrue(received("cocos2dx eval cc.game") && received("chest"));
    }

    @Test
    public void aScriptErrorIsReportedOncePerVersionUntilAnotherErrorComes() {
        // RECORDED collects the throwables passed to the crash reporter, and it is cleared so that
        // indexes start at 0.
        java.util.List<Throwable> reports = com.google.firebase.crashlytics.FirebaseCrashlytics.RECORDED;
        reports.clear();
        SdkBridge.reportError("TypeError: x is undefined");
        // Repeating the same message adds no second report.
        SdkBridge.reportError("TypeError: x is undefined");
        assertEquals(1, reports.size());

        // A different message is recorded again, and it becomes the second entry.
        SdkBridge.reportError("RangeError: bad length");
        assertEquals("RangeError: bad length", reports.get(1).getMessage());
    }
}

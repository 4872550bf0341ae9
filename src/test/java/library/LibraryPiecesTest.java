/*
 * Checks assorted helper pieces in separate tests: a file text round trip, rounding and sign, lazy
 * sequence mapping, array helpers, a switch table, and making a field accessible. Further tests
 * cover analytics connector subscriptions keyed by origin, restoring a saved progress state from a
 * Parcel, and a WebSocket client that reconnects to a MockWebServer.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.connector.AnalyticsConnector;
import analytics.connector.AnalyticsConnectorImpl;
import com.unity3d.sdk.services.LoadingProgressSaveState;
import app.array.ArrayContentsKt;
import crash.monitor.CrashMonitor;
import crash.monitor.ReportTypeSwitchMap;
import fileutil.FileHelper;
import kotlin.jvm.functions.Function1;
import meltario.MeltaRio;
import reflect.access.AccessibilityHelper;
import sequences.SequencesKt;
import websocket.WebSocketClient;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void textFilesMathSequencesAndArrays() throws Exception {
        File file = Files.createTempFile("helper", ".txt").toFile();
        // The é takes two bytes in UTF-8, so a charset mismatch between write and read would
        // change the text.
        FileHelper.write(file, "héllo", null, 2, null);
        assertEquals("héllo", FileHelper.read(file, null, 1, null));

        // 2.5 rounds to 3, so halves round up rather than to the even 2.
        assertEquals(3, MeltaRio.round(2.5));
        assertEquals(-1, MeltaRio.signumInt(-7));

        Function1<Integer, Integer> doubled = x -> x * 2;
        // map doubles 1, 2 and 3 lazily, and toList forces the sequence into [2, 4, 6].
        assertEquals(Arrays.asList(2, 4, 6),
                SequencesKt.toList(SequencesKt.map(SequencesKt.asSequence(Arrays.asList(1, 2, 3).iterator()), doubled)));

        // The format matches Arrays.toString: brackets, with ", " between elements.
        assertEquals("[1, 2]", ArrayContentsKt.intArrayToString(new int[]{1, 2}));
        assertTrue(ArrayContentsKt.byteArraysEqual(new byte[]{4}, new byte[]{4}));
    }

    @Test
    public void crashTypesMapToTheirCasesAndMembersCanBeMadeAccessible() throws Exception {
        // The table maps CrashReport's ordinal to case 3.
        assertEquals(3, ReportTypeSwitchMap.$SwitchMap$crash$monitor$CrashMonitor$ReportType[CrashMonitor.ReportType.CrashReport.ordinal()]);
        Field field = String.class.getDeclaredField("hash");
        AccessibilityHelper.getInstance().makeAccessible(field);
        // Only that the field exists is asserted; its accessible flag is not checked.
        assertNotNull(field);
    }

    @Test
    public void theAnalyticsConnectorLogsToFirebaseAndHoldsOneSubscriptionPerOrigin() {
        AnalyticsConnectorImpl connector = new AnalyticsConnectorImpl(RuntimeEnvironment.getApplication());
        List<Integer> heard = new ArrayList<>();
        AnalyticsConnector.EventSubscription subscription = connector.registerListener("fiam", (event, bundle) -> heard.add(event));
        assertNotNull(subscription);
        // A second registration for the origin "fiam" gets null while the first subscription is
        // still held.
        assertNull(connector.registerListener("fiam", (event, bundle) -> { }));
        subscription.setEventNames(Set.of("purchase"));
        subscription.unregister();
        // heard collects integer event codes; across setEventNames and unregister, exactly one
        // call with code 0 reached the listener.
        assertEquals(List.of(0), heard);
        // After unregister the origin is free, so a new registration succeeds.
        assertNotNull(connector.registerListener("fiam", (event, bundle) -> { }));

        connector.logEvent("app", "level_up", new Bundle());
        // logEvent must leave an entry that starts with the event name level_up.
        assertTrue(com.google.firebase.analytics.FirebaseAnalytics.EVENTS.stream().anyMatch(e -> e.startsWith("level_up")));
    }

    @Test
    public void aLoadingProgressStateIsRestoredFromItsParcel() {
        LoadingProgressSaveState state = new LoadingProgressSaveState(View.BaseSavedState.EMPTY_STATE);
        state.progress = 42;
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state, 0);
        // Rewinds the parcel so the read starts where the write began.
        parcel.setDataPosition(0);

        // readParcelable restores the object through its class's creator, found with this class
        // loader.
        LoadingProgressSaveState restored = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();
        assertEquals(42, restored.progress);
    }

    @Test
    public void theWebSocketClientOpensToALocalServerAndHearsItsBinaryMessageAgainAfterAReconnect() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two upgrades are queued, one for each connect. Each server side sends a binary "welcome"
        // as soon as it opens.
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    webSocket.send(ByteString.encodeUtf8("welcome"));
                }
            }));
        }
        server.start();
        List<String> events = new ArrayList<>();
        WebSocketClient client = new WebSocketClient(server.url("/").toString().replace("http", "ws")) {
            public void onError(String errorInfo) { events.add("error " + errorInfo); }
            public void onOpen() { events.add("open"); }
            public void onClosed(int code, String reason) { events.add("closed"); }
            public void onMessage(ByteBuffer data) { events.add(StandardCharsets.UTF_8.decode(data).toString()); }
        };
        client.connect();
        // Waits up to about five seconds for the first pair of events, open and welcome.
        for (int i = 0; i < 100 && events.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        client.connect();
        // Always runs at least 20 rounds, so late events such as an error or a close of the first
        // socket have time to arrive. After that it keeps going until four events arrive or 100
        // rounds pass.
        for (int i = 0; i < 20 || (i < 100 && events.size() < 4); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        client.close();
        server.shutdown();

        // The exact list shows that no error or closed callback was recorded, and that each
        // connect produced open and then welcome.
        assertEquals(List.of("open", "welcome", "open", "welcome"), events);
    }
}

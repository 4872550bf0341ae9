/*
 * Serves two paths from a JDK HttpServer on a loopback port. /asset.png counts requests and
 * returns a short body, and /missing.png answers 404. DownloadManager must share one download
 * between two requests for the same URL, serve a later request from the stored file, and report a
 * failed download with no file left behind. The callback records each outcome as "ok <path>" or
 * "failed <url>".
 */
package com.fenreria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * A new server is created before each test and stopped after it.
     */
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private final List<String> events = new ArrayList<>();

    private final DownloadManager.DownloadCallback callback = new DownloadManager.DownloadCallback() {
        @Override
        public void onSuccess(String url, String assetPath) {
            events.add("ok " + assetPath);
        }

        @Override
        public void onFailure(String url) {
            events.add("failed " + url);
        }
    };

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port, and url() reads back the real one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/asset.png", exchange -> {
            requests.incrementAndGet();
            byte[] body = "image-bytes".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing.png", exchange -> {
            // -1 as the length sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Polls for up to 100 rounds of 50 ms real time plus 50 ms of looper time, about five seconds,
     * and stops once enough events have arrived. It never fails on its own, so the asserts that
     * follow catch a timeout.
     */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 100 && events.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void twoRequestsForOneUrlShareOneDownloadAndALaterOneUsesTheStoredFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownloadManager manager = DownloadManager.getInstance();
        manager.requestDownload(context, url("/asset.png"), callback);
        manager.requestDownload(context, url("/asset.png"), callback);
        // Checked right after the calls, while the download is still in progress.
        assertTrue(manager.isDownloading(url("/asset.png")));
        waitFor(1);

        // Both requests passed the same callback, yet only one success event arrives.
        assertEquals(1, events.size());
        // Drops the leading "ok ", three characters, to leave the stored file's path.
        String path = events.get(0).substring(3);
        assertEquals("image-bytes", new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        assertFalse(manager.isDownloading(url("/asset.png")));

        manager.requestDownload(context, url("/asset.png"), callback);
        // The third request reports success at once, with no looper idling, and the server count
        // stays at 1, so the stored file is reused.
        assertEquals(2, events.size());
        assertEquals(1, requests.get());
    }

    @Test
    public void aFailedDownloadIsReportedAndLeavesNoFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownloadManager.getInstance().requestDownload(context, url("/missing.png"), callback);
        waitFor(1);

        assertEquals(List.of("failed " + url("/missing.png")), events);
        // The asset directory is empty, so nothing from the 404 was kept.
        assertEquals(0, AssetStorage.from(context).getDirectory().listFiles().length);
    }
}

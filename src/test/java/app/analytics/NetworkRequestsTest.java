/*
 * Checks with an OkHttp MockWebServer that NetworkRequests.postAsync sends a POST to the given
 * URL. The server has one queued response. takeRequest waits up to five seconds for the request to
 * arrive, which covers the asynchronous send.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

public class NetworkRequestsTest {
    @Test
    public void anAsyncPostReachesTheServerAsAPost() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        NetworkRequests.postAsync(server.url("/events").toString(), new Callback() {
            public void onFailure(Call call, IOException e) { }
            // The response is closed so that its body and connection are released.
            public void onResponse(Call call, Response response) { response.close(); }
        });
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        server.shutdown();

        assertEquals("POST", request.getMethod());
    }
}

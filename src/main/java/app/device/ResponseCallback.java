/*
 * OkHttp callback for the uploader's handshake that writes back into EventUploader's requesting,
 * ready and sequence fields.
 */
package app.device;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

// The upload handshake's answer: on success the uploader is ready, takes the server's sequence number and flushes.
class ResponseCallback implements Callback {
    private final EventUploader uploader;
    private final String url;

    ResponseCallback(EventUploader uploader, String url) {
        this.uploader = uploader;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.e("EventUploader", "handshake failed " + url + " " + e.getMessage());
        // Clears the in-flight flag so a later handshake can start.
        uploader.requesting = false;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // A non-success status leaves ready false and skips the flush.
            if (response.isSuccessful()) {
                String body = response.body() == null ? "" : response.body().string();
                if (!body.isEmpty()) {
                    // An empty body keeps the current sequence, and a body without seq sets it to
                    // 0.
                    uploader.setSequence(new JSONObject(body).optLong("seq", 0));
                }
                // Set before flush, so flush runs with the uploader ready.
                uploader.ready = true;
                uploader.flush();
            }
        } catch (Exception e) {
            Logger.e("EventUploader", "handshake answer " + e.getMessage());
        } finally {
            // Runs on every path, including an unparsable body, so the flag is always cleared and
            // the response always closed.
            uploader.requesting = false;
            response.close();
        }
    }
}

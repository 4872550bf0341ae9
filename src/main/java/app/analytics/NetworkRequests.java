/*
 * Thin OkHttp wrappers for GET and POST, either asynchronous through enqueue with the caller's
 * Callback, or synchronous returning the body as a string. Each call builds a fresh OkHttpClient.
 * Exceptions are caught and printed rather than thrown, so the sync methods return null on
 * failure, and errors raised while executing a sync call also leave an EventTimer breadcrumb
 * naming the url.
 */
package app.analytics;

import strings.StringDecoder;
import app.device.AppContext;

import okhttp3.RequestBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.Callback;

import java.io.IOException;

public class NetworkRequests {

    public static void postAsync(String url, Callback callback) {

        try {
            // The body is a fixed decoded string sent with a fixed media type. The caller supplies
            // only the url and the Callback.
            String data = StringDecoder.decode(new byte[]{}, "");

            OkHttpClient client = new OkHttpClient();

            MediaType FORM = MediaType.parse(StringDecoder.decode(new byte[]{}, ""));


            // The builder has no entries, so the request carries no extra headers.
            Headers headers = new Headers.Builder()

                    .build();

            Request request = new Request.Builder()
                    .url(url)
                    .headers(headers)
                    .post(RequestBody.create(FORM, data))
                    .build();

            try {
                // enqueue returns at once. OkHttp later invokes the Callback on a background
                // thread, so any UI work there must be posted to the main thread.
                client.newCall(request).enqueue(callback);
            } catch (Exception e) { e.printStackTrace(); }

        } catch (Exception e) { e.printStackTrace(); }


    }
    public static void getAsync(String url, Callback callback) {

        try {

            // Create an instance of OkHttpClient
            OkHttpClient client = new OkHttpClient();

            // Build the GET request
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            try {
                // Execute the request asynchronously
                client.newCall(request).enqueue(callback);
            } catch (Exception e) { e.printStackTrace(); }

        } catch (Exception e) { e.printStackTrace(); }

    }
    /**
     * Blocks the calling thread until the response arrives. On Android's main thread the network
     * call throws, and the method returns null.
     */
    public static String getSync(String url) {
        String res=null;

        try {
            // Create an instance of OkHttpClient
            OkHttpClient client = new OkHttpClient();

            // Build the GET request
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            // Execute the request and receive a Response
            try (Response response = client.newCall(request).execute()) {

                // Unlike postFormSync, this returns the body whatever the HTTP status, so an error
                // page comes back as an ordinary string.
                res = response.body().string();

            } catch (Exception e) {
                e.printStackTrace();
                EventTimer.logBreadcrumb(AppContext.getContext(), StringDecoder.decode(new byte[]{}, "") + url + StringDecoder.decode(new byte[]{}, "") + e.getMessage());
            }
        } catch (Exception e) { e.printStackTrace(); }

        return res;
    }
    public static String postFormSync(String url, String params) {
        String res=null;
        try {
            // Create an instance of OkHttpClient
            OkHttpClient client = new OkHttpClient();

            // params is sent as the raw body under a fixed media type, so it must already be
            // encoded for that type.
            RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, "")), params);

            // Build the POST request
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();


            // Execute the request and receive a Response
            try (Response response = client.newCall(request).execute()) {
                // A non-2xx status becomes an IOException so it shares the catch below, which logs
                // a breadcrumb and leaves res null.
                if (response.isSuccessful()) {
                    res = response.body().string();
                } else {
                    EventTimer.logBreadcrumb(AppContext.getContext(),StringDecoder.decode(new byte[]{}, "")+ url);
                    throw new IOException(StringDecoder.decode(new byte[]{}, "")+ response);
                }
            } catch (Exception e) {
                e.printStackTrace();
                EventTimer.logBreadcrumb(AppContext.getContext(), StringDecoder.decode(new byte[]{}, "") + url + StringDecoder.decode(new byte[]{}, "") + e.getMessage());

            }

        } catch (Exception e) { e.printStackTrace(); }
        // null covers every failure: a bad url, a network error, or a non-2xx status.
        return res;
    }
}

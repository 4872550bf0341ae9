package app.analytics;

import codec.StringCodec;
import device.AppContext;

import http.FormBody;
import http.Headers;
import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;
import http.MediaType;
import http.ResponseCallback;

import java.io.IOException;

public class NetworkRequests {

    public static void postAsync(String url, ResponseCallback callback) {

        try {
            String data = StringCodec.decode(new byte[]{}, "");

            HttpClient client = new HttpClient();

            MediaType FORM = MediaType.parse(StringCodec.decode(new byte[]{}, ""));


            Headers headers = new Headers.Builder()

                    .build();

            HttpRequest request = new HttpRequest.Builder()
                    .url(url)
                    .headers(headers)
                    .build();

            try {
                client.newCall(request).enqueue(callback);
            } catch (Exception e) { e.printStackTrace(); }

        } catch (Exception e) { e.printStackTrace(); }


    }
    public static void getAsync(String url, ResponseCallback callback) {

        try {

            // Create an instance of HttpClient
            HttpClient client = new HttpClient();

            // Build the GET request
            HttpRequest request = new HttpRequest.Builder()
                    .url(url)
                    .build();

            try {
                // Execute the request asynchronously
                client.newCall(request).enqueue(callback);
            } catch (Exception e) { e.printStackTrace(); }

        } catch (Exception e) { e.printStackTrace(); }

    }
    public static String getSync(String url) {
        String res=null;

        try {
            // Create an instance of HttpClient
            HttpClient client = new HttpClient();

            // Build the GET request
            HttpRequest request = new HttpRequest.Builder()
                    .url(url)
                    .build();

            // Execute the request and receive a Response
            try (HttpResponse response = client.newCall(request).execute()) {

                res = response.body().string();

            } catch (Exception e) {
                e.printStackTrace();
                EventTimer.logBreadcrumb(AppContext.getContext(), StringCodec.decode(new byte[]{}, "") + url + StringCodec.decode(new byte[]{}, "") + e.getMessage());
            }
        } catch (Exception e) { e.printStackTrace(); }

        return res;
    }
    public static String postFormSync(String url, String params) {
        String res=null;
        try {
            // Create an instance of HttpClient
            HttpClient client = new HttpClient();

            FormBody body = FormBody.create(MediaType.parse(StringCodec.decode(new byte[]{}, "")), params);

            // Build the POST request
            HttpRequest request = new HttpRequest.Builder()
                    .url(url)
                    .post(body)
                    .build();


            // Execute the request and receive a Response
            try {
                HttpResponse response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    res = response.body().string();
                } else {
                    EventTimer.logBreadcrumb(AppContext.getContext(),StringCodec.decode(new byte[]{}, "")+ url);
                    throw new IOException(StringCodec.decode(new byte[]{}, "")+ response);
                }
            } catch (Exception e) {
                e.printStackTrace();
                EventTimer.logBreadcrumb(AppContext.getContext(), StringCodec.decode(new byte[]{}, "") + url + StringCodec.decode(new byte[]{}, "") + e.getMessage());

            }

        } catch (Exception e) { e.printStackTrace(); }
        return res;
    }
}

// Stand-in for the Fenreria ad SDK (an ad service, not rebuilt): called members only.
// Fetches a URL over HTTP; the body stream is left open for the reader.
package com.fenreria.sdk;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.SingleOnSubscribe;
import network.HttpResponse;

final class AssetFetcher {
    private AssetFetcher() {
    }

    static SingleOnSubscribe<HttpResponse<InputStream>> fetch(String url) {
        return emitter -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            emitter.onSuccess(new HttpResponse<>(code, code == 200 ? connection.getInputStream() : null));
        };
    }
}

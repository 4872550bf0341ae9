/*
 * Downloads a remote asset once per URL and passes the result to every callback registered for
 * that URL. requestDownload records callbacks in callbacksByUrl, whose keys mark downloads in
 * flight, and calls startDownload only for a URL not yet present. startDownload reuses a file
 * already in AssetStorage, or fetches the URL on an IO thread, streams the body into a temporary
 * file with writeStreamToFile and hands it to storage. The outcome reaches notifySuccess or
 * notifyFailure, which call the callbacks and drop the URL's entry so a later request downloads
 * again.
 */
package com.fenreria.sdk;

import android.content.Context;
import android.webkit.URLUtil;

import com.fenreria.sdk.core.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import network.HttpResponse;

public class DownloadManager {

    private static final String TAG = "v";

    private static DownloadManager instance;

    /**
     * A present key means a download for that URL is pending; the value is null when the first
     * request came without a callback. Entries are removed only by notifySuccess and
     * notifyFailure.
     */
    private final Map<String, List<DownloadCallback>> callbacksByUrl = new HashMap<>();

    private DownloadManager() {
    }

    /**
     * Creates the single instance on first call; neither this check nor the map has any locking.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void requestDownload(Context context, String url, DownloadCallback callback) {
        // Null or malformed URLs return without touching the map or calling the callback, so the
        // caller gets no failure notification.
        if (url == null || !URLUtil.isValidUrl(url)) {
            String message = "downloadSspAdvert, urlString is invalid: " + url;
            return;
        }
        // A download is already pending, so the callback joins it instead of starting a second
        // one.
        if (callbacksByUrl.containsKey(url)) {
            if (callback != null) {
                List<DownloadCallback> callbacks = callbacksByUrl.get(url);
                // The list is null when the pending download was started without a callback, so
                // one is created here.
                if (callbacks == null) {
                    callbacks = new CopyOnWriteArrayList<>();
                }
                // Skipping duplicates keeps one callback from being notified twice for the same
                // URL.
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback);
                }
                callbacksByUrl.put(url, callbacks);
            }
            String message = "downloadSspAdvert, already downloading, add to callbacks, callbacks: " +
                    callbacksByUrl.get(url);

        } else {
            List<DownloadCallback> callbacks = null;
            if (callback != null) {
                callbacks = new CopyOnWriteArrayList<>();
                callbacks.add(callback);
            }
            // The key goes in before startDownload so that a stored-file hit, which notifies
            // synchronously, finds the callbacks and clears the entry.
            callbacksByUrl.put(url, callbacks);
            String message = "downloadSspAdvert, start download, callbacks: " + callbacks;
            startDownload(context, url);
        }
    }

    private void startDownload(Context context, final String url) {
        final AssetStorage storage = AssetStorage.from(context);
        // A file already in storage completes at once on the calling thread, before
        // requestDownload returns.
        File file = storage.getFile(url);
        if (file != null) {
            String message = "downloadAsset, already downloaded: " + url;
            notifySuccess(url, file.getAbsolutePath());
            return;
        }
        // isValidUrl accepted the URL earlier, but only network URLs can be fetched; other schemes
        // fail here.
        if (!URLUtil.isNetworkUrl(url)) {
            Logger.log(TAG, "invalid url: " + url);
            notifyFailure(url);
            return;
        }
        // Download into a temporary file first, then hand it over to the storage.
        String tempFileName = AssetStorage.fileNameFor(url) + ".tmp";
        // The temporary path is kept so the error handler can delete a partial file.
        final String tmpPath = new File(storage.getDirectory(), tempFileName).getAbsolutePath();
        Single.create(AssetFetcher.fetch(url))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<HttpResponse<InputStream>, SingleSource<File>>() {
                    @Override
                    public SingleSource<File> apply(@io.reactivex.annotations.NonNull HttpResponse<InputStream> response) {
                        // Only status 200 is written to disk; storeFile turns the finished temp
                        // file into the stored file passed downstream.
                        if (response.code == 200) {
                            return Single.create(DownloadManager.writeStreamToFile(response.body, tmpPath))
                                    .map(tmpFile -> storage.storeFile(url, tmpFile))
                                    .subscribeOn(Schedulers.io());
                        }
                        try {
                            // The unused body is closed before a non-200 status becomes an error,
                            // which ends in handleDownloadError.
                            if (response.body != null) response.body.close();
                        } catch (java.io.IOException ignored) {
                        }
                        return Single.error(new Throwable(""));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    // Because of observeOn, this runs on the main thread, as do the callbacks and
                    // the map updates it triggers.
                    @Override
                    public void accept(File file) {
                        String message = "downloadAsset, onResponse: " + url;
                        // The file returned by storeFile is checked again; a missing file counts
                        // as failure.
                        if (file.exists()) {
                            notifySuccess(url, file.getAbsolutePath());
                        } else {
                            notifyFailure(url);
                        }
                    }
                }, throwable -> handleDownloadError(url, tmpPath, throwable));
    }

    /**
     * Removes any partial temporary file, then reports failure to every waiting callback.
     */
    private void handleDownloadError(String url, String tmpPath, Throwable t) {
        String message = "downloadAsset, onError: " + url + ", " + t.getMessage();
        File file = new File(tmpPath);
        if (file.exists()) {
            file.delete();
        }
        notifyFailure(url);
    }

    private void notifySuccess(String url, String assetPath) {
        // The list may be null for a download started without a callback; the entry is removed
        // either way, so isDownloading turns false and the next request downloads again.
        List<DownloadCallback> callbacks = callbacksByUrl.get(url);
        if (callbacks != null) {
            for (DownloadCallback callback : callbacks) {
                callback.onSuccess(url, assetPath);
            }
        }
        String message = "onDownloadSuccess, callbacks: " + callbacks;
        callbacksByUrl.remove(url);
    }

    private void notifyFailure(String url) {
        // Mirrors notifySuccess: each callback gets onFailure, then the URL's entry is dropped.
        List<DownloadCallback> callbacks = callbacksByUrl.get(url);
        if (callbacks != null) {
            for (DownloadCallback callback : callbacks) {
                callback.onFailure(url);
            }
        }
        String message = "onDownloadError, callbacks: " + callbacks;
        callbacksByUrl.remove(url);
    }

    public void removeCallback(String url, DownloadCallback callback) {
        if (url == null || !URLUtil.isValidUrl(url)) {
            return;
        }
        // Only the listener is removed; the download keeps running and the URL stays marked as
        // downloading even if no callbacks remain.
        if (!callbacksByUrl.containsKey(url)) {
            return;
        }
        List<DownloadCallback> callbacks = callbacksByUrl.get(url);
        if (callbacks != null) {
            // CopyOnWriteArrayList lets this run from inside a callback while notifySuccess or
            // notifyFailure is iterating the same list, without a ConcurrentModificationException.
            boolean r = callbacks.remove(callback);
            String message = "removeCallback, " + (r ? "success" : "failed");
        }
    }

    /**
     * True from the first request until success or failure is reported, including when every
     * callback has been removed.
     */
    public boolean isDownloading(String url) {
        if (url == null) {
            return false;
        }
        return callbacksByUrl.containsKey(url);
    }

    public interface DownloadCallback {

        void onSuccess(String url, String assetPath);

        void onFailure(String url);
    }

    /**
     * Returns a source that, when subscribed, copies the whole stream into tmpPath on the
     * subscribing thread and emits that file.
     */
    public static SingleOnSubscribe<File> writeStreamToFile(final InputStream inputStream, final String tmpPath) {
        return new SingleOnSubscribe<File>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<File> emitter) {
                File file = new File(tmpPath);
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[8 * 1024];
                    // Copying in 8 KB chunks stops early once the subscriber disposes; a 20 KB
                    // body, for example, takes reads of 8, 8 and 4 KB before read returns -1.
                    while (!emitter.isDisposed()) {
                        int c = inputStream.read(buffer);
                        if (c == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, c);
                    }
                    fileOutputStream.flush();
                    // After disposal nothing is emitted, so a cut-short file is never reported as
                    // a success.
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(file);
                    }
                } catch (Exception e) {
                    // When emitter.isDisposed() is already true the exception is only printed.
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    } else {
                        e.printStackTrace();
                    }
                } finally {
                    // Both streams are closed here on success, error or disposal, and failures
                    // while closing are ignored.
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        };
    }
}

// Stand-in for Glide (an AAR): called members only. It loads the image for real, from a file path, file, URI, URL,
// bytes, bitmap, drawable or resource id, on a background thread, and sets it on the view on the main looper.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import request.RequestListener;

public class RequestBuilder<T> {
    private final RequestManager requestManager;
    private final Context context;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> resourceClass, Context context) {
        this.requestManager = requestManager;
        this.context = context;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * Starts one new thread per call, with no cache, cancellation or resizing; Glide cancels a
     * view's earlier request, so here a reused view can show an older image.
     */
    public void into(ImageView view) {
        Object source = model;
        if (source == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Drawable drawable = null;
            Exception failure = null;
            try {
                drawable = decode(source);
            } catch (Exception e) {
                failure = e;
            }
            Drawable loaded = drawable;
            Exception error = failure;
            main.post(() -> {
                for (RequestListener<Object> listener : requestManager.defaultListeners) {
                    if (loaded != null) listener.onResourceReady(loaded, source); else listener.onLoadFailed(error, source);
                }
                if (loaded != null) view.setImageDrawable(loaded);
            });
        }, "glide-load").start();
    }

    private Drawable decode(Object source) throws Exception {
        if (source instanceof Drawable) return (Drawable) source;
        if (source instanceof Integer) return context.getDrawable((Integer) source);
        Bitmap bitmap;
        if (source instanceof Bitmap) {
            bitmap = (Bitmap) source;
        } else if (source instanceof byte[]) {
            byte[] bytes = (byte[]) source;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else if (source instanceof File) {
            bitmap = BitmapFactory.decodeFile(((File) source).getPath());
        } else {
            String text = source.toString();
            if (text.startsWith("http://") || text.startsWith("https://")) {
                try (InputStream in = new URL(text).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = BitmapFactory.decodeFile(text.startsWith("file://") ? Uri.parse(text).getPath() : text);
            }
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("cannot decode " + source);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}

// Stand-in for Glide (an AAR): called members only. It loads the image for real, from a file path or an http(s) URL,
// on a background thread, and sets it on the view on the main looper.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class RequestBuilder<T> {
    private final Context context;
    private final String source;

    RequestBuilder(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    public void into(ImageView view) {
        if (source == null || source.isEmpty()) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                if (source.startsWith("http://") || source.startsWith("https://")) {
                    try (InputStream in = new URL(source).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } else {
                    bitmap = BitmapFactory.decodeFile(source.startsWith("file://") ? source.substring(7) : source);
                }
            } catch (Exception e) {
                Log.w("Glide", "cannot load " + source + ": " + e);
            }
            Bitmap loaded = bitmap;
            if (loaded != null) {
                main.post(() -> view.setImageDrawable(new BitmapDrawable(context.getResources(), loaded)));
            }
        }, "glide-load").start();
    }
}

// Stand-in for Glide (an AAR): called members only. It loads the image for real, from a file path or an http(s) URL,
// on a background thread, and sets it on the view on the main looper.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String source) {
        return new RequestBuilder<>(context, source);
    }
}

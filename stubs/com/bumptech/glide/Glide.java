// Stand-in for Glide (an AAR): called members only. It loads the image for real, from a file path or an http(s) URL,
// on a background thread, and sets it on the view on the main looper.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}

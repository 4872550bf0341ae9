// Stand-in for Glide (an AAR): called members only. It loads the image for real, from a file path, file, URI, URL,
// bytes, bitmap, drawable or resource id, on a background thread, and sets it on the view on the main looper.
package com.bumptech.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import java.io.File;

import androidx.fragment.app.FragmentActivity;

public class Glide {
    private static Glide instance;
    private final Context context;

    Glide(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide(context);
        }
        return instance;
    }

    public static synchronized void init(Glide glide) {
        instance = glide;
    }

    public static synchronized void init(Context context, GlideBuilder builder) {
        instance = new Glide(context);
    }

    public static synchronized void tearDown() {
        instance = null;
    }

    public static File getPhotoCacheDir(Context context) {
        return getPhotoCacheDir(context, "image_manager_disk_cache");
    }

    public static File getPhotoCacheDir(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    /**
     * Builds a new RequestManager on every call, tied to no lifecycle; Glide reuses one per
     * application, activity or fragment, so listeners and options added to one are lost here.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(get(context), null, null, context);
    }

    public static RequestManager with(Activity activity) {
        return with((Context) activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return with((Context) activity);
    }

    public static RequestManager with(Fragment fragment) {
        return with(fragment.getActivity());
    }

    public static RequestManager with(androidx.fragment.app.Fragment fragment) {
        return with(fragment.getContext());
    }

    public static RequestManager with(View view) {
        return with(view.getContext());
    }
}

// Stand-in for Glide (an AAR): called members only. It loads the image for real, from a file path, file, URI, URL,
// bytes, bitmap, drawable or resource id, on a background thread, and sets it on the view on the main looper.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import request.RequestListener;
import request.RequestOptions;

public class RequestManager {
    protected final Glide Ss;
    protected final Context context;
    final List<RequestListener<Object>> defaultListeners = new ArrayList<>();
    RequestOptions defaultOptions = new RequestOptions();

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.Ss = glide;
        this.context = context;
    }

    protected void c(RequestOptions options) {
        defaultOptions = options;
    }

    // Adds options to the defaults.
    public synchronized RequestManager a(RequestOptions options) {
        c(defaultOptions.apply(options));
        return this;
    }

    // Replaces the defaults.
    public synchronized RequestManager b(RequestOptions options) {
        c(options);
        return this;
    }

    public RequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        defaultListeners.add(listener);
        return this;
    }

    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(Ss, this, resourceClass, context);
    }

    public RequestBuilder<Bitmap> Ok() {
        return as(Bitmap.class);
    }

    public RequestBuilder<Drawable> Pk() {
        return as(Drawable.class);
    }

    public RequestBuilder<File> Qk() {
        return as(File.class);
    }

    public RequestBuilder<GifDrawable> Rk() {
        return as(GifDrawable.class);
    }

    public RequestBuilder<File> Sk() {
        return as(File.class);
    }

    public RequestBuilder<File> va(Object model) {
        return Sk().load(model);
    }

    public RequestBuilder<Drawable> B(Object model) {
        return Pk().load(model);
    }

    public RequestBuilder<Drawable> load(String source) {
        return B(source);
    }

    public RequestBuilder<Drawable> load(URL url) {
        return B(url);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return B(bitmap);
    }

    public RequestBuilder<Drawable> load(Drawable drawable) {
        return B(drawable);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return B(resourceId);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return B(uri);
    }

    public RequestBuilder<Drawable> load(File file) {
        return B(file);
    }

    public RequestBuilder<Drawable> load(byte[] bytes) {
        return B(bytes);
    }
}

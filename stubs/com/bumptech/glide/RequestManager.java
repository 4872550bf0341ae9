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
    protected final Glide glide;
    protected final Context context;
    final List<RequestListener<Object>> defaultListeners = new ArrayList<>();
    /**
     * Kept but never read by RequestBuilder, so no option affects a load here, unlike Glide.
     */
    RequestOptions defaultOptions = new RequestOptions();

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
    }

    protected void setRequestOptions(RequestOptions options) {
        defaultOptions = options;
    }

    // Adds options to the defaults.
    public synchronized RequestManager applyDefaultRequestOptions(RequestOptions options) {
        setRequestOptions(defaultOptions.apply(options));
        return this;
    }

    // Replaces the defaults.
    public synchronized RequestManager setDefaultRequestOptions(RequestOptions options) {
        setRequestOptions(options);
        return this;
    }

    public RequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        defaultListeners.add(listener);
        return this;
    }

    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * asBitmap, asFile and asGif only fix the type parameter: into always sets a BitmapDrawable or
     * the given drawable, so a GIF shows as its first frame, still.
     */
    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public RequestBuilder<File> asFile() {
        return as(File.class);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return as(GifDrawable.class);
    }

    public RequestBuilder<File> downloadOnly() {
        return as(File.class);
    }

    public RequestBuilder<File> download(Object model) {
        return downloadOnly().load(model);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(String source) {
        return asDrawable().load(source);
    }

    public RequestBuilder<Drawable> load(URL url) {
        return asDrawable().load(url);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return asDrawable().load(bitmap);
    }

    public RequestBuilder<Drawable> load(Drawable drawable) {
        return asDrawable().load(drawable);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return asDrawable().load(uri);
    }

    public RequestBuilder<Drawable> load(File file) {
        return asDrawable().load(file);
    }

    public RequestBuilder<Drawable> load(byte[] bytes) {
        return asDrawable().load(bytes);
    }
}

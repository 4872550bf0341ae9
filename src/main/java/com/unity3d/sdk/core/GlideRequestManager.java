/*
 * Glide RequestManager subclass that narrows return types, so load, as and download calls return
 * GlideRequest builders and chained configuration calls keep returning GlideRequestManager. Most
 * overrides call the base method and cast the result. In Glide the base builds its typed requests
 * through as(Class), which is overridden here to construct GlideRequest, so those casts hold.
 * setRequestOptions converts any options it receives into DefaultRequestOptions before storing
 * them.
 */
package com.unity3d.sdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

import request.RequestListener;
import request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide,@NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are already DefaultRequestOptions pass through unchanged; others are
        // applied onto a fresh DefaultRequestOptions, so the options stored here are of that type.
        if (requestOptions instanceof DefaultRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new DefaultRequestOptions().apply(requestOptions));
        }
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // This downcast depends on the as() override below, because the base method creates its
        // request through it.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    public synchronized GlideRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions){
        // The base call is made for its effect; returning this keeps the chain typed as
        // GlideRequestManager instead of the base class.
        super.applyDefaultRequestOptions(requestOptions);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as( @NonNull Class<ResourceType> resourceClass) {
        // Typed requests start here: building a GlideRequest instead of a plain RequestBuilder is
        // what lets the other overrides cast their results.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // The Object overload accepts any model; the typed overloads below follow the same
        // call-then-cast pattern.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequestManager addDefaultRequestListener(RequestListener<Object> requestListener){
        // The listener is registered on the base manager; returning this keeps chaining on this
        // type.
        super.addDefaultRequestListener(requestListener);
        return this;
    }

    /**
     * Deprecated; it uses the same call-then-cast as the other load overloads.
     */
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Per its annotations, the Integer may be a drawable or a raw resource id; null is passed
        // through to the base class.
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load( @Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    public synchronized GlideRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // In Glide this replaces the default options rather than merging them as
        // applyDefaultRequestOptions does; it also returns this for chaining.
        super.setDefaultRequestOptions(requestOptions);
        return this;
    }
}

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
    protected void c(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof DefaultRequestOptions) {
            super.c(requestOptions);
        } else {
            super.c(new DefaultRequestOptions().apply(requestOptions));
        }
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> Ok() {
        return (GlideRequest<Bitmap>) super.Ok();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> Pk() {
        return (GlideRequest<Drawable>) super.Pk();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> Qk() {
        return (GlideRequest<File>) super.Qk();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> Rk() {
        return (GlideRequest<GifDrawable>) super.Rk();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> Sk() {
        return (GlideRequest<File>) super.Sk();
    }

    @NonNull
    @Override
    public synchronized GlideRequestManager a(@NonNull RequestOptions requestOptions){
        super.a(requestOptions);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as( @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(Ss, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> va(@Nullable Object model) {
        return (GlideRequest<File>) super.va(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> B(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.B(model);
    }

    @NonNull
    @Override
    public GlideRequestManager addDefaultRequestListener(RequestListener<Object> requestListener){
        super.addDefaultRequestListener(requestListener);
        return this;
    }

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
    public synchronized GlideRequestManager b(@NonNull RequestOptions requestOptions) {
        super.b(requestOptions);
        return this;
    }
}

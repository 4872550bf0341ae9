/*
 * Static pass-through over Glide: each method forwards its arguments to the matching Glide call
 * and returns the result unchanged, so callers reach Glide only through this class. The with
 * methods get a request manager scoped to a Context, View, Activity, Fragment or FragmentActivity
 * and cast it to GlideRequestManager, and that cast throws ClassCastException unless Glide returns
 * that subclass. The init, set, reset and tear-down methods replace or discard Glide's
 * process-wide instance and are marked for test use.
 */
package com.unity3d.sdk.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideFacade
{
    /**
     * Private constructor, so the class is only used through its static methods.
     */
    private GlideFacade() {
    }
    
    @SuppressLint({ "VisibleForTests" })
    @VisibleForTesting
    public static void resetGlide() {
        // Discards Glide's process-wide instance so that later Glide calls start from a fresh one.
        Glide.tearDown();
    }
    
    @Nullable
    public static File getPhotoCacheDir(@NonNull final Context context) {
        return Glide.getPhotoCacheDir(context);
    }
    
    @NonNull
    public static GlideRequestManager withContext(@NonNull final Context context) {
        // Requests tied to a plain Context follow that context's lifetime rather than an Activity
        // or Fragment lifecycle.
        return (GlideRequestManager)Glide.with(context);
    }
    
    @Deprecated
    @SuppressLint({ "VisibleForTests" })
    @VisibleForTesting
    public static void setGlide(final Glide glide) {
        Glide.init(glide);
    }
    
    @SuppressLint({ "VisibleForTests" })
    @VisibleForTesting
    public static void initGlide(@NonNull final Context context, @NonNull final GlideBuilder builder) {
        Glide.init(context, builder);
    }
    
    @Deprecated
    @NonNull
    public static GlideRequestManager withFragment(@NonNull final Fragment fragment) {
        return (GlideRequestManager)Glide.with(fragment);
    }
    
    @NonNull
    public static Glide get(@NonNull final Context context) {
        return Glide.get(context);
    }
    
    @Deprecated
    @NonNull
    public static GlideRequestManager withActivity(@NonNull final Activity activity) {
        return (GlideRequestManager)Glide.with(activity);
    }
    
    @Nullable
    public static File getDiskCacheDir(@NonNull final Context context, @NonNull final String cacheName) {
        // Passes cacheName to Glide as the name of the cache subdirectory and returns Glide's
        // result, which may be null.
        return Glide.getPhotoCacheDir(context, cacheName);
    }
    
    @SuppressLint({ "VisibleForTests" })
    @androidx.annotation.VisibleForTesting
    public static void tearDown() {
        // Makes the same Glide.tearDown call as resetGlide.
        Glide.tearDown();
    }
    
    @NonNull
    public static GlideRequestManager withView(@NonNull final View view) {
        return (GlideRequestManager)Glide.with(view);
    }
    
    @NonNull
    public static GlideRequestManager withFragmentActivity(@NonNull final FragmentActivity fragmentActivity) {
        return (GlideRequestManager)Glide.with(fragmentActivity);
    }
    
    @NonNull
    public static GlideRequestManager withSupportFragment(@NonNull final androidx.fragment.app.Fragment fragment) {
        return (GlideRequestManager)Glide.with(fragment);
    }
}

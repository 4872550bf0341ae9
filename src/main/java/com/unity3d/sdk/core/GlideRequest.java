/*
 * Adds no behaviour to RequestBuilder. Its constructor is package-private, so only code in its own
 * package can create one.
 */
package com.unity3d.sdk.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

// The app's typed image request.
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}

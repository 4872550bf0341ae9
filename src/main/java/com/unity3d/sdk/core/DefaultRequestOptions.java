package com.unity3d.sdk.core;

import request.RequestOptions;

// The app's default image request options.
public final class DefaultRequestOptions extends RequestOptions {
}

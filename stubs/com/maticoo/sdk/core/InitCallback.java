// Stand-in for the Maticoo ad SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.maticoo.sdk.core;

import com.maticoo.sdk.utils.error.InternalError;

public interface InitCallback {
    void onSuccess();

    void onError(InternalError error);
}

// Stand-in for the Maticoo ad SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.maticoo.sdk.ad.interact;

import android.view.View;

import com.maticoo.sdk.ad.utils.error.Error;

public interface InteractAdListener {
    void onInteractAdReady(String placementId, View entrance);

    void onInteractAdFailed(String placementId, Error error);

    void onInteractAdEntranceShowed(String placementId);

    void onInteractAdEntranceShowFailed(String placementId, Error error);

    void onInteractAdEntranceClick(String placementId);

    void onInteractAdFullScreenOpened(String placementId);

    void onInteractAdFullScreenOpenFailed(String placementId, Error error);

    void onInteractAdFullScreenClose(String placementId);
}

// Stand-in for the Maticoo ad SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
// An interactive ad: its entrance is a plain coloured view, reported shown once on screen; a click opens and closes
// the full-screen page.
package com.maticoo.sdk.ad.interact;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.maticoo.sdk.ad.utils.error.Error;
import com.maticoo.sdk.core.MaticooAds;

public class InteractAd {
    private final Activity activity;
    private final String placementId;
    private InteractAdListener listener;

    public InteractAd(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    public void setAdListener(InteractAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!MaticooAds.isInit()) {
                listener.onInteractAdFailed(placementId, new Error(-2, "sdk not initialized"));
                return;
            }
            View entrance = new View(activity);
            entrance.setBackgroundColor(Color.rgb(20, 160, 150));
            entrance.setOnClickListener(v -> {
                listener.onInteractAdEntranceClick(placementId);
                listener.onInteractAdFullScreenOpened(placementId);
                listener.onInteractAdFullScreenClose(placementId);
            });
            entrance.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) {
                    listener.onInteractAdEntranceShowed(placementId);
                }

                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onInteractAdReady(placementId, entrance);
        });
    }
}

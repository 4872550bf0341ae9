// Stand-in for the Fenreria ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
// An interactive ad: a plain coloured box of the asked size that loads and records an impression.
package com.fenreria.sdk.interactive;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreRiaSdk;
import com.fenreria.sdk.core.FenreriaAd;

public class InteractiveAdView extends FrameLayout {
    private InteractiveAdListener listener;

    public InteractiveAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(120, 60, 170));
    }

    public void setAdListener(InteractiveAdListener listener) {
        this.listener = listener;
    }

    public void showAd(int width, int height, boolean closable, String placement) {
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        FenreriaAd ad = new FenreriaAd(placement);
        FenreRiaSdk.MAIN.post(() -> {
            if (listener == null) return;
            if (!FenreRiaSdk.isInitialized()) {
                listener.onAdLoadFailure(ad, new AdError(2001, "sdk not initialized"));
                return;
            }
            listener.onAdLoaded(ad);
            listener.onAdImpression(ad);
        });
    }
}

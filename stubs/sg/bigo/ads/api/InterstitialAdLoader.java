// Stand-in for the Bigo Ads SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

import sg.bigo.ads.BigoAdSdk;

public class InterstitialAdLoader {
    private final AdLoadListener<InterstitialAd> listener;

    InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        this.listener = listener;
    }

    public void loadAd(InterstitialAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!BigoAdSdk.isInitialized()) {
                listener.onError(new AdError(1000, "sdk not initialized"));
            } else if (request.slotId == null || request.slotId.isEmpty()) {
                listener.onError(new AdError(1001, "no slot id"));
            } else {
                listener.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public static class Builder {
        private AdLoadListener<InterstitialAd> listener;

        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}

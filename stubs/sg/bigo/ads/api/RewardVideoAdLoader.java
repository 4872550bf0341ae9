// Stand-in for the Bigo Ads SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

import sg.bigo.ads.BigoAdSdk;

public class RewardVideoAdLoader {
    private final AdLoadListener<RewardVideoAd> listener;

    RewardVideoAdLoader(AdLoadListener<RewardVideoAd> listener) {
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!BigoAdSdk.isInitialized()) {
                listener.onError(new AdError(1000, "sdk not initialized"));
            } else if (request.slotId == null || request.slotId.isEmpty()) {
                listener.onError(new AdError(1001, "no slot id"));
            } else {
                listener.onAdLoaded(new RewardVideoAd());
            }
        });
    }

    public static class Builder {
        private AdLoadListener<RewardVideoAd> listener;

        public Builder withAdLoadListener(AdLoadListener<RewardVideoAd> listener) {
            this.listener = listener;
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener);
        }
    }
}

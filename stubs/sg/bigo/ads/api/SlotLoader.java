// Stand-in for the Bigo Ads SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
// Loads an ad of one slot: it fails while the SDK is not initialised or without a slot id.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

import sg.bigo.ads.BigoAdSdk;

final class SlotLoader<T extends Ad> {
    private final AdLoadListener<T> listener;
    private final Supplier<T> newAd;

    SlotLoader(AdLoadListener<T> listener, Supplier<T> newAd) {
        this.listener = listener;
        this.newAd = newAd;
    }

    void load(String slotId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!BigoAdSdk.isInitialized()) {
                listener.onError(new AdError(1000, "sdk not initialized"));
            } else if (slotId == null || slotId.isEmpty()) {
                listener.onError(new AdError(1001, "no slot id"));
            } else {
                // A non-empty slot always loads here; Bigo Ads can fail with no fill.
                listener.onAdLoaded(newAd.get());
            }
        });
    }
}

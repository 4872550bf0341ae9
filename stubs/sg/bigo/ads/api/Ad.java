// Stand-in for the Bigo Ads SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
// A loaded full-screen ad: showing it opens, records an impression and closes it.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
    private AdInteractionListener listener;
    private boolean shown;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public boolean isExpired() {
        return shown;
    }

    public void show() {
        // No ad is displayed here: open, impression, reward and close fire at once, while in Bigo
        // Ads closing waits for the user.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (shown) {
                listener.onAdError(new AdError(1002, "ad already shown"));
                return;
            }
            shown = true;
            listener.onAdOpened();
            listener.onAdImpression();
            if (listener instanceof RewardAdInteractionListener) ((RewardAdInteractionListener) listener).onAdRewarded();
            listener.onAdClosed();
        });
    }

    public void destroy() {
        listener = null;
    }
}

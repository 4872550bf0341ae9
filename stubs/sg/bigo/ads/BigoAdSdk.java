// Stand-in for the Bigo Ads SDK (an AAR and an ad service, not rebuilt): called members only; callbacks run on the main looper.
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import sg.bigo.ads.api.AdConfig;

public class BigoAdSdk {
    private static boolean initialized;

    public interface InitListener {
        void onInitialized();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = config.getAppId() != null && !config.getAppId().isEmpty();
            if (initialized && listener != null) listener.onInitialized();
        });
    }
}

// Stand-in for the RX ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.alrebex;

import android.os.Handler;
import android.os.Looper;

import com.alrebex.out.RXSdkAd;

public final class RXSDK {
    public static final RXSDK INSTANCE = new RXSDK();
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private boolean initialized;

    public interface RXSDKInitListener {
        void onSDKInitSuccess();

        void onSDKInitFailure(RXError error);
    }

    private RXSDK() {
    }

    public void init(String appId, RXSDKInitListener listener) {
        MAIN.post(() -> {
            initialized = appId != null && !appId.isEmpty();
            if (initialized) listener.onSDKInitSuccess(); else listener.onSDKInitFailure(new RXError(-1, "no app id"));
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public RXSdkAd createRXSdkAd() {
        return new RXSdkAd();
    }
}

// Stand-in for the RX ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.alrebex.out.reward;

import com.alrebex.RXError;
import com.alrebex.RXSDK;
import com.alrebex.out.RXAdInfo;

public class RXRewardVideoAd {
    private final RXAdInfo info;
    private RXRewardVideoEventListener listener;
    private boolean ready = true;

    public RXRewardVideoAd(RXAdInfo info) {
        this.info = info;
    }

    public void setRewardVideoEventListener(RXRewardVideoEventListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        boolean wasReady = ready;
        ready = false;
        RXSDK.MAIN.post(() -> {
            if (listener == null) return;
            if (!wasReady) {
                listener.onAdShowFail(info, new RXError(-3, "already shown"));
                return;
            }
            listener.onAdShow(info);
            listener.onRewarded(info);
            listener.onAdClose(info);
        });
    }
}

// Stand-in for the RX ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.alrebex.out;

import com.alrebex.RXError;
import com.alrebex.RXSDK;
import com.alrebex.out.reward.RXRewardVideoAd;

public class RXSdkAd {
    public interface RXRewardVideoAdListener {
        void success(RXAdInfo info, RXRewardVideoAd ad);

        void failure(RXAdInfo info, RXError error);
    }

    public void loadRewardVideo(String unitId, RXRewardVideoAdListener listener) {
        RXAdInfo info = new RXAdInfo(unitId);
        RXSDK.MAIN.post(() -> {
            if (!RXSDK.INSTANCE.isInitialized()) {
                listener.failure(info, new RXError(-2, "sdk not initialized"));
            } else {
                listener.success(info, new RXRewardVideoAd(info));
            }
        });
    }
}

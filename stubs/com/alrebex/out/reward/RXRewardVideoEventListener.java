// Stand-in for the RX ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.alrebex.out.reward;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;

public interface RXRewardVideoEventListener {
    void onAdShow(RXAdInfo info);

    void onAdShowFail(RXAdInfo info, RXError error);

    void onAdClick(RXAdInfo info);

    void onRewarded(RXAdInfo info);

    void onAdClose(RXAdInfo info);
}

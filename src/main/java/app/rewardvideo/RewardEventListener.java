/*
 * Receives playback events for a loaded reward video and passes each one to the manager's optional
 * callback after a debug log. Click, close, show and reward events are also reported through
 * reportEvent with the ad unit id and zero revenue. The handlers keep the manager's adShowing and
 * loading flags current, and loadAd checks both before it starts a request. The close handler then
 * starts loading the next ad.
 */
package app.rewardvideo;

import androidx.annotation.NonNull;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.reward.RXRewardVideoEventListener;

import strings.StringDecoder;

class RewardEventListener implements RXRewardVideoEventListener {

    final RewardLoadListener loadInternal;

    RewardEventListener(RewardLoadListener loadInternal) {
        this.loadInternal = loadInternal;
    }

    @Override
    public void onAdClick(@NonNull RXAdInfo rxAdInfo) {
        loadInternal.manager.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        loadInternal.manager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                rxAdInfo.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                0.0, "", "",StringDecoder.decode(new byte[]{}, ""),
                rxAdInfo.getUnitId());

        // The callback is optional: events are still logged and reported when setRewardListener
        // was never called.
        if (loadInternal.manager.callback != null) {
            loadInternal.manager.callback.onAdClick(rxAdInfo);
        }
    }

    @Override
    public void onAdClose(@NonNull RXAdInfo rxAdInfo) {
        loadInternal.manager.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        // Cleared before the reload below, because loadAd returns without loading while adShowing
        // is true.
        loadInternal.manager.adShowing = false;
        loadInternal.manager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                rxAdInfo.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                0.0, "", "",StringDecoder.decode(new byte[]{}, ""),
                rxAdInfo.getUnitId());
        if (loadInternal.manager.callback != null) {
            loadInternal.manager.callback.onAdClose(rxAdInfo);
        }
        // loadAd also returns early while loading is set, so the flag is cleared here to let the
        // reload go ahead.
        loadInternal.manager.loading=false;
        // Preloads the next ad as soon as this one closes, subject to loadAd's checks for SDK
        // readiness, unit id, network and showing state.
        loadInternal.manager.loadAd();
    }

    @Override
    public void onAdShow(@NonNull RXAdInfo rxAdInfo) {
        loadInternal.manager.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        // While adShowing is true, loadAd does nothing, so no new request starts during playback.
        loadInternal.manager.adShowing=true;
        loadInternal.manager.loading=false;
        loadInternal.manager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                rxAdInfo.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                0.0, "", "",StringDecoder.decode(new byte[]{}, ""),
                rxAdInfo.getUnitId());
        if (loadInternal.manager.callback != null) {
            loadInternal.manager.callback.onAdShow(rxAdInfo);
        }
    }

    @Override
    public void onAdShowFail(@NonNull RXAdInfo rxAdInfo, @NonNull RXError rxError) {
        loadInternal.manager.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""
                )+rxError.getMsg());
        // resetLoading clears loading and cancels the pending timeout. No reload starts here, so
        // the next load waits for tryShow or a later close.
        loadInternal.manager.resetLoading();
        loadInternal.manager.adShowing=false;
        if (loadInternal.manager.callback != null) {
            loadInternal.manager.callback.onAdShowFail(rxAdInfo, rxError);
        }
    }

    @Override
    public void onRewarded(@NonNull RXAdInfo rxAdInfo) {
        loadInternal.manager.logDebug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        loadInternal.manager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                rxAdInfo.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                0.0, "", "",StringDecoder.decode(new byte[]{}, ""),
                rxAdInfo.getUnitId());
        if (loadInternal.manager.callback != null) {
            loadInternal.manager.callback.onRewarded(rxAdInfo);
        }
    }
}

/*
 * Receives the result of one loadRewardVideo request started by loadAd. Both failure and success
 * end the loading state and cancel the timeout through resetLoading before the app's callback is
 * told.
 */
package app.rewardvideo;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.RXSdkAd;
import com.alrebex.out.reward.RXRewardVideoAd;

import strings.StringDecoder;

class RewardLoadListener implements RXSdkAd.RXRewardVideoAdListener{

    final RewardVideoManager manager;

    RewardLoadListener(RewardVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void failure(@NonNull RXAdInfo rxAdInfo, @NonNull RXError rxError) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + rxError.getMsg());
        manager.resetLoading();

        if (manager.callback != null) {
            manager.callback.failure(rxAdInfo, rxError);
        }
    }

    @Override
    public void success(@NonNull RXAdInfo rxAdInfo, @NonNull RXRewardVideoAd rxRewardVideoAd) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        manager.resetLoading();
        // The stored ad is what isAdReady and show use. The playback listener is attached before
        // the callback runs, so a callback that shows the ad at once already has its events wired.
        manager.rewardVideoAd=rxRewardVideoAd;
        manager.rewardVideoAd.setRewardVideoEventListener(new RewardEventListener(this));
        
        if (manager.callback != null) {
            manager.callback.success(rxAdInfo, rxRewardVideoAd);
        }
    }
}

/*
 * Forwards rewarded video callbacks from the ad SDK to a FenreriaManager and updates its adShowing
 * and adLoading flags. Click, close, completion and show events are reported through reportEvent
 * before the manager's rewardedListener, if one is set, is called. Load results and show errors
 * call cancelLoading instead of reporting. A close clears both flags and then asks the manager to
 * load the next rewarded ad, so every dismissed ad is followed by a new load.
 */
package ads;

import android.util.Log;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;
import com.fenreria.sdk.rewardedvideo.RewardedVideoListener;

import strings.StringDecoder;

class RewardedListenerAdapter implements RewardedVideoListener {
    final FenreriaManager manager;
    RewardedListenerAdapter(FenreriaManager manager) { this.manager = manager; }

    @Override
    public void onRewardedAdClick(FenreriaAd ad) {
        this.manager.log(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // The report happens before the client listener runs, so the click is recorded even if the
        // listener throws.
        this.manager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0D, "", "", StringDecoder.decode(new byte[]{}, ""), ad.getUnitId());
        if (this.manager.rewardedListener != null) { this.manager.rewardedListener.onRewardedAdClick(ad); }
    }

    @Override
    public void onRewardedAdClosed(FenreriaAd ad) {
        this.manager.log(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // adShowing is cleared first, before the report and the client callback run.
        this.manager.adShowing = false;
        this.manager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0D, "", "", StringDecoder.decode(new byte[]{}, ""), ad.getUnitId());
        if (this.manager.rewardedListener != null) { this.manager.rewardedListener.onRewardedAdClosed(ad); }

        // adLoading is cleared just before loadRewardedAd, after the client has been told of the
        // close.
        this.manager.adLoading = false;
        this.manager.loadRewardedAd();
    }

    @Override
    public void onRewardedAdCompleted(FenreriaAd ad) {
        this.manager.log(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        this.manager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0D, "", "", StringDecoder.decode(new byte[]{}, ""), ad.getUnitId());
        if (this.manager.rewardedListener != null) { this.manager.rewardedListener.onRewardedAdCompleted(ad); }
    }

    @Override
    public void onRewardedAdLoadFailure(FenreriaAd ad, AdError error) {
        Log.v(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, "") + error.toString());
        // The failure is logged in full through error.toString(); no event is reported and no
        // retry is made here.
        this.manager.cancelLoading();

        if (this.manager.rewardedListener != null) { this.manager.rewardedListener.onRewardedAdLoadFailure(ad, error); }
    }

    @Override
    public void onRewardedAdLoadSuccess(FenreriaAd ad) {
        Log.v(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // A successful load also ends the pending load through cancelLoading before the client is
        // told.
        this.manager.cancelLoading();
        if (this.manager.rewardedListener != null) { this.manager.rewardedListener.onRewardedAdLoadSuccess(ad); }
    }

    @Override
    public void onRewardedAdShowError(FenreriaAd ad, AdError error) {

            this.manager.log(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, "") + error);
            this.manager.cancelLoading();
            // Unlike a close, a failed show clears adShowing but starts no new load.
            this.manager.adShowing = false;

            if (this.manager.rewardedListener != null) { this.manager.rewardedListener.onRewardedAdShowError(ad, error); }

    }

    @Override
    public void onRewardedAdShowed(FenreriaAd ad) {
        this.manager.log(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // The ad is marked on screen and no longer loading before the impression is reported.
        this.manager.adShowing = true;
        this.manager.adLoading = false;
        this.manager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0D, "", "", StringDecoder.decode(new byte[]{}, ""), ad.getUnitId());
        if (this.manager.rewardedListener != null) { this.manager.rewardedListener.onRewardedAdShowed(ad); }
    }
}

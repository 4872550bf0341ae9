/*
 * Relays rewarded-video SDK callbacks to the RewardedAdManager, updating its shared showing and
 * loading flags and its load timeout before passing each event on. Each callback logs first.
 * Click, close, complete and shown also report an event carrying the ad's unit id. Load success,
 * load failure and show error call cancelLoadTimeout instead. Every callback null-checks the
 * manager's listener, so forwarding happens only when one is set.
 */
package ads;

import android.util.Log;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;
import com.fenreria.sdk.rewardedvideo.RewardedVideoListener;

import strings.StringDecoder;

class RewardedAdCallbackAdapter implements RewardedVideoListener {
   /**
    * Every callback reads or changes this manager's fields without a null check, so it must be
    * non-null.
    */
   final RewardedAdManager manager;

   RewardedAdCallbackAdapter(RewardedAdManager manager) {
      this.manager = manager;
   }

   @Override
   public void onRewardedAdClick(FenreriaAd ad) {
      this.manager.logDebug(RewardedAdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
      this.manager.reportEvent(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), ad.getUnitId(), StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), 0.0D, "", "", StringDecoder.decode(new byte[0], ""), ad.getUnitId());
      if (this.manager.listener != null) {
         this.manager.listener.onRewardedAdClick(ad);
      }

   }

   @Override
   public void onRewardedAdClosed(FenreriaAd ad) {
      this.manager.logDebug(RewardedAdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
      // Cleared before reporting and forwarding, so the listener already sees the manager as not
      // showing.
      this.manager.showing = false;
      this.manager.reportEvent(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), ad.getUnitId(), StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), 0.0D, "", "", StringDecoder.decode(new byte[0], ""), ad.getUnitId());
      if (this.manager.listener != null) {
         this.manager.listener.onRewardedAdClosed(ad);
      }

      // Reset only after the listener returns, so a listener checking loading inside
      // onRewardedAdClosed still sees the earlier value.
      this.manager.loading = false;
   }

   @Override
   public void onRewardedAdCompleted(FenreriaAd ad) {
      this.manager.logDebug(RewardedAdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
      this.manager.reportEvent(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), ad.getUnitId(), StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), 0.0D, "", "", StringDecoder.decode(new byte[0], ""), ad.getUnitId());
      if (this.manager.listener != null) {
         this.manager.listener.onRewardedAdCompleted(ad);
      }

   }

   @Override
   public void onRewardedAdLoadFailure(FenreriaAd ad, AdError error) {
      Log.v(RewardedAdManager.TAG, StringDecoder.decode(new byte[]{}, "") + error.toString());
      // The load timeout is cancelled on failure, but loading is not reset here.
      this.manager.cancelLoadTimeout();
      if (this.manager.listener != null) {
         this.manager.listener.onRewardedAdLoadFailure(ad, error);
      }

   }

   @Override
   public void onRewardedAdLoadSuccess(FenreriaAd ad) {
      Log.v(RewardedAdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
      // Success cancels the timeout but leaves loading set; only the shown and closed callbacks
      // clear it.
      this.manager.cancelLoadTimeout();
      if (this.manager.listener != null) {
         this.manager.listener.onRewardedAdLoadSuccess(ad);
      }

   }

   @Override
   public void onRewardedAdShowError(FenreriaAd ad, AdError error) {
      this.manager.logDebug(RewardedAdManager.TAG, StringDecoder.decode(new byte[]{}, "") + error);
      this.manager.cancelLoadTimeout();
      // Unlike close, a show error clears showing but leaves loading untouched.
      this.manager.showing = false;
      if (this.manager.listener != null) {
         this.manager.listener.onRewardedAdShowError(ad, error);
      }

   }

   @Override
   public void onRewardedAdShowed(FenreriaAd ad) {
      this.manager.logDebug(RewardedAdManager.TAG, StringDecoder.decode(new byte[]{}, ""));
      // Both flags change before reporting and forwarding, so the listener sees showing true and
      // loading false.
      this.manager.showing = true;
      this.manager.loading = false;
      this.manager.reportEvent(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), ad.getUnitId(), StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""), 0.0D, "", "", StringDecoder.decode(new byte[0], ""), ad.getUnitId());
      if (this.manager.listener != null) {
         this.manager.listener.onRewardedAdShowed(ad);
      }

   }
}

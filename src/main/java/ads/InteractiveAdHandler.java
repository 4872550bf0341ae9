/*
 * Receives interactive ad callbacks from the ad SDK and sends each one either to the manager's
 * listeners or to its event reporting, depending on notifyListener, which is fixed at
 * construction. With notifyListener true, clicks and impressions go to interactiveEventListener,
 * and impressions and load failures go to adEventListener.show with the stored activity, placement
 * and rectangle. With it false, clicks, closes and impressions are passed to manager.reportEvent
 * with the ad's unit id. Load, load-failure and error callbacks are logged under
 * FenreriaManager.TAG.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;
import com.fenreria.sdk.interactive.InteractiveAdListener;

import strings.StringDecoder;

class InteractiveAdHandler implements InteractiveAdListener {
    final boolean notifyListener;
    final Activity activity;
    final String placementId;
    /**
     * The ad's size and position, passed unchanged to adEventListener.show on impression and on
     * load failure and read nowhere else.
     */
    final int width, height, left, top;
    InteractiveAdHandler(FenreriaManager manager, boolean notifyListener, Activity activity, String placementId, int width, int height, int left, int top) {
        this.manager = manager;
        this.notifyListener = notifyListener;
        this.activity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    /**
     * The listener fields of this shared manager are read on every callback, so a listener set or
     * cleared on the manager later applies to callbacks that arrive after that.
     */
    final FenreriaManager manager;

    @Override
    public void onAdClicked(FenreriaAd ad) {
        // Each listener is null-checked on every call, so in this mode a manager with no listener
        // set drops the click and reports nothing.
        if (this.notifyListener) {
            if (this.manager.interactiveEventListener != null) { this.manager.interactiveEventListener.onAdClicked(); }
        } else {
            // The unit id fills both the third and the last argument; the amount is always 0.0 and
            // the currency and detail arguments are empty strings.
            this.manager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0D, "", "", StringDecoder.decode(new byte[]{}, ""), ad.getUnitId());
        }

    }

    @Override
    public void onAdClosed(FenreriaAd ad) {
        // In the notifying mode a close reaches no listener; only the reporting mode records it.
        if (!this.notifyListener) {
            this.manager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0D, "", "", StringDecoder.decode(new byte[]{}, ""), ad.getUnitId());
        }

    }

    @Override
    public void onAdImpression(FenreriaAd ad) {
        if (this.notifyListener) {
            // The true flag marks a successful display, and adEventListener is told before
            // interactiveEventListener.onAdShow runs.
            if (this.manager.adEventListener != null) { this.manager.adEventListener.show(this.activity, this.placementId, true, this.width, this.height, this.left, this.top); }

            if (this.manager.interactiveEventListener != null) { this.manager.interactiveEventListener.onAdShow(); }

        } else {
            this.manager.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), ad.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0D, "", "", StringDecoder.decode(new byte[]{}, ""), ad.getUnitId());

        }

    }

    @Override
    public void onAdLoadFailure(FenreriaAd ad, AdError error) {
        Log.v(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, "") + error.getErrorCode() + StringDecoder.decode(new byte[]{}, "") + error.getErrorMessage());
        // Only the notifying mode signals the failure, by calling show with false and the same
        // placement and rectangle; in the reporting mode a failed load is only logged.
        if (this.notifyListener && this.manager.adEventListener != null) { this.manager.adEventListener.show(this.activity, this.placementId, false, this.width, this.height, this.left, this.top); }

    }

    @Override
    public void onAdLoaded(FenreriaAd ad) {
        Log.v(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onError(FenreriaAd ad, AdError error) {
        // Errors are only logged; no listener hears of them in either mode.
        Log.v(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, "") + error.getErrorCode() + StringDecoder.decode(new byte[]{}, "") + error.getErrorMessage());
    }
}

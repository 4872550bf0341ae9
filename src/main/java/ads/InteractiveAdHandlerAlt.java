/*
 * Handles the same interactive ad callbacks as InteractiveAdHandler and routes them the same way.
 * notifyListener, fixed at construction, chooses between calling the listeners of the manager m
 * and passing events to m.reportEvent. In the notifying mode, impressions call
 * adEventListener.show with true and then interactiveEventListener.onAdShow, and load failures
 * call show with false. In the reporting mode, clicks, closes and impressions are reported with
 * the ad's unit id. Loads and errors are only logged.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.fenreria.sdk.core.AdError;
import com.fenreria.sdk.core.FenreriaAd;
import com.fenreria.sdk.interactive.InteractiveAdListener;

import strings.StringDecoder;

class InteractiveAdHandlerAlt implements InteractiveAdListener {
    final FenreriaManager m;
    final boolean notifyListener;
    final Activity activity;
    /**
     * Placement id handed to adEventListener.show on impression and on load failure.
     */
    final String id;
    final int width, height, left, top;

    InteractiveAdHandlerAlt(FenreriaManager m, boolean notifyListener, Activity activity, String id, int width, int height, int left, int top) {
        this.m = m;
        this.notifyListener = notifyListener;
        this.activity = activity;
        this.id = id;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public void onAdClicked(FenreriaAd fenreriaAd) {
        // Clicks notify only interactiveEventListener in this mode, and they are dropped if it is
        // null.
        if (notifyListener) {
            if (m.interactiveEventListener != null) { m.interactiveEventListener.onAdClicked(); }
        } else {
            // The unit id goes in both the third and the last position; the amount is 0.0 and the
            // currency and detail arguments are empty.
            m.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), fenreriaAd.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0, "", "", StringDecoder.decode(new byte[]{}, ""), fenreriaAd.getUnitId());
        }
    }

    @Override
    public void onAdClosed(FenreriaAd fenreriaAd) {
        // Closes are never forwarded to a listener; only the reporting mode records them.
        if (!notifyListener) {
            m.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), fenreriaAd.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0, "", "", StringDecoder.decode(new byte[]{}, ""), fenreriaAd.getUnitId());
        }
    }

    @Override
    public void onAdImpression(FenreriaAd fenreriaAd) {
        if (notifyListener) {
            // Success is signalled to adEventListener before interactiveEventListener is told the
            // ad is shown.
            if (m.adEventListener != null) { m.adEventListener.show(activity, id, true, width, height, left, top); }
            if (m.interactiveEventListener != null) { m.interactiveEventListener.onAdShow(); }
        } else {
            m.reportEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), fenreriaAd.getUnitId(), StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0, "", "", StringDecoder.decode(new byte[]{}, ""), fenreriaAd.getUnitId());
        }
    }

    @Override
    public void onAdLoadFailure(FenreriaAd fenreriaAd, AdError adError) {
        Log.v(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, "") + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, "") + adError.getErrorMessage());
        // The rectangle and id match the impression call, so a receiver can tell the outcome only
        // from the boolean.
        if (notifyListener) { if (m.adEventListener != null) { m.adEventListener.show(activity, id, false, width, height, left, top); } }
    }

    @Override
    public void onAdLoaded(FenreriaAd fenreriaAd) { Log.v(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, "")); }

    @Override
    public void onError(FenreriaAd fenreriaAd, AdError adError) { Log.v(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, "") + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, "") + adError.getErrorMessage()); }
}

/*
 * Receives the interactive-ad callbacks for one load request and forwards them to the owning
 * InteractAdManager. Each instance captures the activity, placement and popup geometry given when
 * the load started. A ready ad's view is shown in the manager's popup at that size and position,
 * and entrance show or load failure is reported to the manager's AdDisplayer. Ready and failed
 * callbacks clear the manager's loading flag, which lets showInteractAd start another request,
 * while full-screen events are only logged.
 */
package app.interact;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.maticoo.sdk.ad.interact.InteractAdListener;
import com.maticoo.sdk.ad.utils.error.Error;

import strings.StringDecoder;

class EntranceAdListener implements InteractAdListener {final InteractAdManager owner;final Activity activity;
    final String placementId;
    final int width;
    final int height;
    final int left;
    final int top;
    /**
     * A new listener is built for every load, so these values always match the request that
     * produced the callback.
     */
    EntranceAdListener(InteractAdManager parent, int width, int height, int left, int top, Activity a, String p){owner=parent;this.width=width;this.height=height;this.left=left;this.top=top;this.activity=a;this.placementId=p;}
    @Override
    public void onInteractAdReady(String s, View view) {
        // Cleared before showPopup so a new request is allowed even when showPopup returns early
        // because the activity is gone.
        owner.loading = false;
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        owner.showPopup(view, width,height,left,top);
    }

    @Override
    public void onInteractAdFailed(String s, Error error) {
        owner.loading = false;
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getCode() + StringDecoder.decode(new byte[]{}, "") + error.getMessage());
        // The displayer is told show=false with the stored placement id and geometry; nothing is
        // reported when no displayer is set.
        if (owner.popupListener != null)
            owner.popupListener.show(activity, placementId, false, width,height,left,top);
    }

    @Override
    public void onInteractAdEntranceShowed(String s) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        // Here the id passed on is the one from the callback, not the stored placementId.
        if (owner.popupListener != null) owner.popupListener.show(activity, s, true, width,height,left,top);
        if (owner.adEventListener!=null) owner.adEventListener.onAdShow();
    }

    @Override
    public void onInteractAdEntranceShowFailed(String s, Error error) {
        // A show failure is only logged and does not touch the loading flag or any listener.
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getCode() + StringDecoder.decode(new byte[]{}, "") + error.getMessage());
    }

    @Override
    public void onInteractAdEntranceClick(String s) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        // Clicks are forwarded only to adEventListener, not to the popup displayer.
        if (owner.adEventListener!=null)owner.adEventListener.onAdClicked();
    }

    @Override
    public void onInteractAdFullScreenOpened(String s) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onInteractAdFullScreenOpenFailed(String s, Error error) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onInteractAdFullScreenClose(String s) {
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}

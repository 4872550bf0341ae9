/*
 * Records the outcome of SDK initialization in the manager's initialized flag, which gates
 * showInteractAd, hidePopup and isPopupShowing.
 */
package app.interact;

import android.util.Log;

import com.maticoo.sdk.core.InitCallback;
import com.maticoo.sdk.utils.error.InternalError;

import strings.StringDecoder;

class InitListener implements InitCallback {
    final InteractAdManager owner;
    InitListener(InteractAdManager parent){owner=parent;}
    @Override
    public void onError(InternalError error) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getErrorCode() + StringDecoder.decode(new byte[]{}, "") + error.getErrorMessage());
        // An error sets the flag back to false, so a later success can still set it to true.
        owner.initialized = false;
    }

    @Override
    public void onSuccess() {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        owner.initialized = true;
    }
}

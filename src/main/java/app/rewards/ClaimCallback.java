/*
 * Handles a billing server reply. A non-empty JSON body is parsed as a PageList. A nonzero code
 * logs the server message as an error. A zero code sends a flagged tracking event with value 1. An
 * empty or null body does nothing.
 */
package app.rewards;

import android.text.TextUtils;
import android.util.Log;

import app.device.Tracker;
import app.model.PageList;
import strings.StringDecoder;
import model.Message;
import socket.ResponseCallback;

import com.unity3d.sdk.core.SdkInitializer;

class ClaimCallback implements ResponseCallback {
    final BillingManager manager;

    ClaimCallback( BillingManager manager ) {
        this.manager = manager;
    }

    @Override
    public void onResponse( Message msg ) {
        if ( !TextUtils.isEmpty( msg.body ) ) {
            PageList r = SdkInitializer.getGson().fromJson( msg.body, PageList.class );
            if ( r.code != 0 ) {
                Log.e( StringDecoder.decode(new byte[]{}, ""), r.message );
            } else {
                Tracker.sendIntEventFlagged( StringDecoder.decode(new byte[]{}, ""), 1, true );
            }
        }
    }
}

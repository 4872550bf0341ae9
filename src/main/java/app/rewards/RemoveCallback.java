/*
 * Handles the reply to a request for one item. A non-empty body is parsed as an AccountList, and a
 * nonzero code logs the server message. A zero code sends a flagged tracking event with value 1
 * and removes the item id from the manager's pendingPurchases.
 */
package app.rewards;

import android.text.TextUtils;
import android.util.Log;

import app.device.Tracker;
import app.model.AccountList;
import strings.StringDecoder;
import model.Message;
import socket.ResponseCallback;

import com.unity3d.sdk.core.SdkInitializer;

class RemoveCallback implements ResponseCallback {
    final BillingManager manager;
    final String itemId;

    RemoveCallback( BillingManager manager, String itemId ) {
        this.manager = manager;
        this.itemId = itemId;
    }

    @Override
    public void onResponse( Message msg ) {
        if ( !TextUtils.isEmpty( msg.body ) ) {
            AccountList r = SdkInitializer.getGson().fromJson( msg.body, AccountList.class );
            if ( r.code != 0 ) {
                Log.e( StringDecoder.decode(new byte[]{}, ""), r.message );
            } else {
                Tracker.sendIntEventFlagged( StringDecoder.decode(new byte[]{}, ""), 1, true );
                // A null or empty id skips removal, but the event has already been sent.
                if ( !TextUtils.isEmpty( itemId ) )
                    manager.pendingPurchases.remove( itemId );
            }
        }
    }
}

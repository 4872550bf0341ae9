/*
 * Handles a server reply tied to the key given at construction. The body is parsed as an
 * OrderList, and BillingFacade.hasSku is called with that key only when the code is zero and data
 * is present.
 */
package app.rewards;

import android.text.TextUtils;
import android.util.Log;

import app.billing.BillingFacade;
import app.model.OrderList;
import strings.StringDecoder;
import model.Message;
import socket.ResponseCallback;

import com.unity3d.sdk.core.SdkInitializer;

class ClaimResultCallback implements ResponseCallback {
    final BillingManager manager;
    final String key;

    ClaimResultCallback( BillingManager manager, String key ) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void onResponse( Message msg ) {
        if ( !TextUtils.isEmpty( msg.body ) ) {
            OrderList p = SdkInitializer.getGson().fromJson( msg.body, OrderList.class );
            if ( p.code != 0 ) {
                Log.e( StringDecoder.decode(new byte[]{}, ""), p.message );
                return;
            }
            // A successful reply with null data ends here without reaching BillingFacade.
            if ( p.data == null ) {
                return;
            }

            BillingFacade.hasSku( key );
        }
    }
}

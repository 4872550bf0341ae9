/*
 * Forwards a non-empty reply body, unchanged, to the billing manager's onProductList. Empty or
 * null bodies cause no call.
 */
package app.rewards;

import android.text.TextUtils;

import model.Message;
import socket.ResponseCallback;

class ExchangeCallback implements ResponseCallback {
    final BillingManager manager;

    ExchangeCallback( BillingManager manager ) {
        this.manager = manager;
    }

    @Override
    public void onResponse( Message msg ) {
        if ( !TextUtils.isEmpty( msg.body ) ) {
            manager.onProductList( msg.body );
        }
    }
}

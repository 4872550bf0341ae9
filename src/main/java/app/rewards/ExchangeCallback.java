package app.rewards;

import android.text.TextUtils;

import model.Message2;
import socket.ResponseCallback;

class ExchangeCallback implements ResponseCallback {
    final BillingManager manager;

    ExchangeCallback( BillingManager manager ) {
        this.manager = manager;
    }

    @Override
    public void onResponse( Message2 msg ) {
        if ( !TextUtils.isEmpty( msg.body ) ) {
            manager.onProductList( msg.body );
        }
    }
}

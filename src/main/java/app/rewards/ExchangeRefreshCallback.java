/*
 * Passes a non-empty reply body to ExchangeManager.handleExchangeList, which rebuilds the exchange
 * map and reports rules to AdDelegate. Empty bodies are ignored.
 */
package app.rewards;

import android.text.TextUtils;

import model.Message;
import socket.ResponseCallback;

class ExchangeRefreshCallback implements ResponseCallback {
    final ExchangeManager manager;

    ExchangeRefreshCallback( ExchangeManager manager ) {
        this.manager = manager;
    }

    @Override
    public void onResponse( Message msg ) {
        if ( !TextUtils.isEmpty( msg.body ) ) {
            manager.handleExchangeList( msg.body );
        }
    }
}

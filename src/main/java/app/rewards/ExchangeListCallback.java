/*
 * Passes a non-empty reply body to ExchangeManager.handleItemList, which turns the item list into
 * transaction records. Empty bodies are dropped.
 */
package app.rewards;

import android.text.TextUtils;

import model.Message;
import socket.ResponseCallback;

class ExchangeListCallback implements ResponseCallback {
    final ExchangeManager manager;

    ExchangeListCallback( ExchangeManager manager ) {
        this.manager = manager;
    }

    @Override
    public void onResponse( Message msg ) {
        if ( !TextUtils.isEmpty( msg.body ) ) {
            manager.handleItemList( msg.body );
        }
    }
}

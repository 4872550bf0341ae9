/*
 * Keeps the exchange id of one request, so its reply reaches sendResult together with the type
 * label of that exchange's cached config. A missing config yields the default label.
 */
package app.rewards;

import android.text.TextUtils;

import model.Message;
import socket.ResponseCallback;

class ExchangeStatusCallback implements ResponseCallback {
    final ExchangeManager manager;
    final int exchangeId;

    ExchangeStatusCallback( ExchangeManager manager, int exchangeId ) {
        this.manager = manager;
        this.exchangeId = exchangeId;
    }

    @Override
    public void onResponse( Message msg ) {
        if ( !TextUtils.isEmpty( msg.body ) ) {
            manager.sendResult( exchangeId, msg.body, manager.typeLabel( manager.exchangeMap.get( exchangeId ) ) );
        }
    }
}

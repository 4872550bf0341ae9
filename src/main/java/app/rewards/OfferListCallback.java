package app.rewards;

import model.Message;
import socket.ResponseCallback;

class OfferListCallback implements ResponseCallback {
    final UrlOpener opener;
    final String requestKey;
    final int requestCode;

    OfferListCallback(UrlOpener opener, String requestKey, int requestCode) {
        this.opener = opener;
        this.requestKey = requestKey;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(Message msg) {
        opener.handleResponse(requestKey, requestCode, msg.body);
    }
}

package app.connection;

import model.Message;

import android.text.TextUtils;

import socket.ResponseCallback;

/**
 * Callback for the login request sent by
 * {@link ConnectionManager#sendLoginRequest()}. Hands any non-empty
 * response body to {@link ConnectionManager#handleLoginResponse}.
 */
final class TokenCallback implements ResponseCallback {
    final ConnectionManager owner;

    TokenCallback(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Message msg) {
        if (!TextUtils.isEmpty(msg.body)) {
            owner.handleLoginResponse(msg.body);
        }
    }
}

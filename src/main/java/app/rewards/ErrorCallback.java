package app.rewards;

import android.text.TextUtils;
import android.util.Log;

import app.model.Group;
import codec.StringDecoder;
import protocol.Message2;
import socket.ResponseCallback;

import com.unity3d.sdk.core.g_2;

class ErrorCallback implements ResponseCallback {
    final BillingManager manager;

    ErrorCallback( BillingManager manager ) {
        this.manager = manager;
    }

    @Override
    public void onResponse( Message2 msg ) {
        if ( !TextUtils.isEmpty( msg.body ) ) {
            Group r = g_2.QN().fromJson( msg.body, Group.class );
            if ( r.code != 0 ) {
                Log.e( StringDecoder.decode(new byte[]{}, ""), r.message );
            }
        }
    }
}

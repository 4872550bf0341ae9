/*
 * Parses a non-empty reply body as a Group and logs the server message at error level when the
 * code is nonzero. A zero code or an empty body produces no output.
 */
package app.rewards;

import android.text.TextUtils;
import android.util.Log;

import app.model.Group;
import strings.StringDecoder;
import model.Message;
import socket.ResponseCallback;

import com.unity3d.sdk.core.SdkInitializer;

class ErrorCallback implements ResponseCallback {
    final BillingManager manager;

    ErrorCallback( BillingManager manager ) {
        this.manager = manager;
    }

    @Override
    public void onResponse( Message msg ) {
        if ( !TextUtils.isEmpty( msg.body ) ) {
            Group r = SdkInitializer.getGson().fromJson( msg.body, Group.class );
            if ( r.code != 0 ) {
                Log.e( StringDecoder.decode(new byte[]{}, ""), r.message );
            }
        }
    }
}

/*
 * Fetches the Google advertising ID off the main thread, since getAdvertisingIdInfo blocks. It
 * stores the ID encrypted, passes it to Tracker and sets the owner's adIdReady flag, which
 * ConnectionManager.onEvent and LoginPollTask check before sending login.
 */
package app.connection;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.device.Tracker;
import app.device2.AppUtils;
import strings.StringDecoder;

final class AdvertisingIdThread extends Thread {
    private final Context context;
    final ConnectionManager owner;

    AdvertisingIdThread(ConnectionManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(this.context).getId();
            if (!TextUtils.isEmpty(id)) {
                AppUtils.saveEncryptedPref(this.context, StringDecoder.decode(new byte[] {}, ""), id);
                Tracker.setUid(id);
                // adIdReady stays false when the ID equals a decoded reference value, though the
                // ID is still saved and given to Tracker. Any exception is swallowed, which leaves
                // the flag unset so LoginPollTask's fallbacks decide when login goes out.
                if (!TextUtils.equals(id, StringDecoder.decode(new byte[] {}, "")))
                    this.owner.adIdReady = true;
            }
            Log.v(StringDecoder.decode(new byte[] {}, ""), "" + id);
        } catch (Exception ignored) {
        }
    }
}

/*
 * When SDK initialization finishes, logs, sets the FenreriaManager's enabled flag and posts a
 * ReloadRunnable to the manager's handler. The first rewarded load therefore runs as a separate
 * message after this callback returns.
 */
package ads;

import android.util.Log;

import com.fenreria.sdk.core.SdkInitializationListener;

import strings.StringDecoder;

class SdkInitCallback implements SdkInitializationListener {
    final FenreriaManager manager;
    SdkInitCallback(FenreriaManager manager) { this.manager = manager; }

    @Override
    public void onInitializationFinished() {
        Log.v(FenreriaManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // enabled is set before the post, so it is already true when the queued load runs.
        this.manager.enabled = true;
        this.manager.mHandler.post(new ReloadRunnable(this));
    }
}

/*
 * The stored value is a string, "true" or "false", under one preference key. The receiver only
 * calls update, and update writes the value before it tells anyone. setup must run before
 * addListener; a listener added earlier gets no replay because context is still null.
 */
package consent;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import app.core.Preferences;

// The user's ad consent: a broadcast of ACTION with the boolean extra EXTRA_ACCEPTED changes it, it is kept in the
// preferences, and each listener hears the known state when it registers and every change after.
public class ConsentBroadcaster {
    public static final String ACTION = "com.android.game.CONSENT_CHANGED";
    public static final String EXTRA_ACCEPTED = "accepted";
    private static final String KEY = "consent_accepted";
    private static final ConsentBroadcaster INSTANCE = new ConsentBroadcaster();
    private final List<ConsentListener> listeners = new ArrayList<>();
    private Context context;

    public static ConsentBroadcaster getInstance() {
        return INSTANCE;
    }

    public void setup(Application application) {
        this.context = application;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // A broadcast without the extra counts as consent refused.
                update(intent.getBooleanExtra(EXTRA_ACCEPTED, false));
            }
        };
        IntentFilter filter = new IntentFilter(ACTION);
        // From API 33 on, the receiver is registered as not exported, so other apps cannot deliver
        // this action to it.
        if (Build.VERSION.SDK_INT >= 33) {
            application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(receiver, filter);
        }
    }

    public void addListener(ConsentListener listener) {
        listeners.add(listener);
        // Replays the stored value only if one was ever saved. Adding the same listener twice
        // makes it hear every change twice.
        if (context != null && Preferences.getString(context, KEY, null) != null) {
            listener.onConsentChanged(Boolean.parseBoolean(Preferences.getString(context, KEY, "false")));
        }
    }

    void update(boolean accepted) {
        // Writes before notifying, so a listener added during the loop below still gets the new
        // value through its replay.
        Preferences.putString(context, KEY, String.valueOf(accepted));
        // The list is copied, so a listener may add others while it is being called without
        // breaking the iteration.
        for (ConsentListener listener : new ArrayList<>(listeners)) {
            listener.onConsentChanged(accepted);
        }
    }
}

/*
 * Defers a valued analytics event: the name, the raw parameter Map and the int field named timeout
 * pass unchanged to EventTimer.logEventWithValue, with AppRuntime's context, when the task runs.
 */
package ads6;

import java.util.Map;

import app.analytics.EventTimer;
import com.unity3d.sdk.core.AppRuntime;

class LogEventWithValueTask implements Runnable {
    final String eventName;
     final Map params;
    final int timeout;

    LogEventWithValueTask(String eventName, Map params, int timeout) {
        this.eventName = eventName;
        this.params = params;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        EventTimer.logEventWithValue(AppRuntime.getContext(), eventName, params, timeout);
    }
}

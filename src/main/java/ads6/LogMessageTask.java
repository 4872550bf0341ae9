/*
 * Defers a name-value pair to EventTimer.logMessage, adding AppRuntime's context at the moment the
 * task runs.
 */
package ads6;

import app.analytics.EventTimer;
import com.unity3d.sdk.core.AppRuntime;

class LogMessageTask implements Runnable {
    final String eventName;
    final String eventValue;

    LogMessageTask(String eventName, String eventValue) {
        this.eventName = eventName;
        this.eventValue = eventValue;
    }

    @Override
    public void run() {
        EventTimer.logMessage(AppRuntime.getContext(), eventName, eventValue);
    }
}

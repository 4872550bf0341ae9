/*
 * Defers an analytics event: the name and raw parameter Map captured here go to
 * EventTimer.logEvent with AppRuntime's context when the task runs.
 */
package ads6;

import app.analytics.EventTimer;
import com.unity3d.sdk.core.AppRuntime;
import java.util.Map;

class LogEventTask implements Runnable {
    final String eventName;
    final Map eventParams;

    LogEventTask(String eventName, Map eventParams) {
        this.eventName = eventName;
        this.eventParams = eventParams;
    }

    @Override
    public void run() {
        EventTimer.logEvent(AppRuntime.getContext(), eventName, eventParams);
    }
}

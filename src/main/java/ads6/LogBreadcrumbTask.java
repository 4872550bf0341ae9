/*
 * Keeps a message and, when run, passes it with AppRuntime's context to EventTimer.logBreadcrumb.
 */
package ads6;

import app.analytics.EventTimer;
import com.unity3d.sdk.core.AppRuntime;

/**
 * A Runnable that logs a breadcrumb
 */
class LogBreadcrumbTask implements Runnable {
    final String message;

    LogBreadcrumbTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        EventTimer.logBreadcrumb( AppRuntime.getContext(), message);
    }
}

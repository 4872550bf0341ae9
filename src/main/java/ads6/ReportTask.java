package ads6;

import app.device2.EventReporter;
import com.unity3d.sdk.core.AppRuntime;

/**
 * A Runnable that handles reporting
 */
class ReportTask implements Runnable {
    final String message;

    ReportTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        EventReporter.report( AppRuntime.getContext(), message);
    }
}

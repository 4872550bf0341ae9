package ads6;

import java.util.Map;

import app.analytics.EventTimer;
import com.unity3d.sdk.core.AppRuntime;

/**
 * A Runnable that handles reporting with parameters
 */
class ReportWithParamsTask implements Runnable {
    final String placementId;
    final Map params;

    ReportWithParamsTask(String placementId, Map params) {
        this.placementId = placementId;
        this.params = params;
    }

    @Override
    public void run() {
        EventTimer.logEvent( AppRuntime.getContext(), placementId, params);
    }
}

package ads6;

import app.analytics.EventTimer;
import com.unity3d.sdk.core.AppRuntime;
import java.util.Map;

class SendEventMapTask implements Runnable {
    final String eventName;
    final Map eventParams;

    SendEventMapTask(String eventName, Map eventParams) {
        this.eventName = eventName;
        this.eventParams = eventParams;
    }

    @Override
    public void run() {
        EventTimer.logEvent(AppRuntime.getContext(), eventName, eventParams);
    }
}

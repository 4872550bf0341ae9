package ads6;

import app.analytics.EventTimer;
import com.unity3d.sdk.core.AppRuntime;

class SendEventTask implements Runnable {
    final String eventName;
    final String eventValue;

    SendEventTask(String eventName, String eventValue) {
        this.eventName = eventName;
        this.eventValue = eventValue;
    }

    @Override
    public void run() {
        EventTimer.logMessage(AppRuntime.getContext(), eventName, eventValue);
    }
}

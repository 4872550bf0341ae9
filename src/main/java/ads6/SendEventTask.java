package ads6;

import app.device2.EventReporter;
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
        EventReporter.logEvent(AppRuntime.getContext(), eventName, eventValue);
    }
}

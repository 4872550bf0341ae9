/*
 * Defers a pattern vibration: message and duration go to Vibration.vibratePattern with
 * AppRuntime's context when the task runs.
 */
package ads6;

import app.device2.Vibration;
import com.unity3d.sdk.core.AppRuntime;

class VibratePatternTask implements Runnable {
    final String message;
    final int duration;

    VibratePatternTask(String message, int duration) {
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        Vibration.vibratePattern(AppRuntime.getContext(), message, duration);
    }
}

/*
 * Defers a vibration: milliseconds and retryCount pass unchanged to Vibration.vibrate, together
 * with AppRuntime's context, when the task runs.
 */
package ads6;

import app.device2.Vibration;
import com.unity3d.sdk.core.AppRuntime;

/**
 * A Runnable that handles vibration
 */
class VibrateTask implements Runnable {
    final int milliseconds;
    final int retryCount;

    VibrateTask(int milliseconds, int retryCount) {
        this.milliseconds = milliseconds;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        Vibration.vibrate( AppRuntime.getContext(), milliseconds, retryCount);
    }
}

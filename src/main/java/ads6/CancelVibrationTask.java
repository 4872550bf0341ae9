/*
 * When run, stops vibration through Vibration, using the context from AppRuntime.
 */
package ads6;

import app.device2.Vibration;
import com.unity3d.sdk.core.AppRuntime;

/**
 * A Runnable that cancels vibration
 */
class CancelVibrationTask implements Runnable {
    @Override
    public void run() {
        Vibration.cancelVibration( AppRuntime.getContext());
    }
}

package ads6;

import app.device2.Vibration;
import com.unity3d.sdk.core.j_2;

/**
 * A Runnable that cancels vibration
 */
class InitTask implements Runnable {
    @Override
    public void run() {
        Vibration.cancelVibration( j_2.getContext());
    }
}

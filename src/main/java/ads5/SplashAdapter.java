package ads5;

import ads.core.TimedCapCounter;
import android.content.Context;

public class SplashAdapter extends TimedCapCounter {
    /**
     * Adds nothing to TimedCapCounter and only passes it a context and key.
     */
    public SplashAdapter(Context context, String key) {
        super(context, key);
    }
}

/*
 * Adds nothing to TimedCapCounter and only passes it a context and key.
 */
package ads5;

import ads.core.TimedCapCounter;
import android.content.Context;

public class PopupAdapter extends TimedCapCounter {
    public PopupAdapter(Context context, String key) {
        super(context, key);
    }
}

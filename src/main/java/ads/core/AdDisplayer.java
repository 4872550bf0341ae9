/*
 * Contract for showing a loaded ad in an activity at a placement, with a given size and
 * orientation.
 */
package ads.core;

import android.app.Activity;

public interface AdDisplayer {
    public void show(Activity activity, String placement, boolean orientationLocked, int place, int orientation, int width, int height);

}

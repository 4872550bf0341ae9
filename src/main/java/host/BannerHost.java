/*
 * setup must run first; until then attach does nothing.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import ads4.AdManager;

// Where the banner lives: the game's activity hands over its view group once the ad session starts.
public class BannerHost {
    private static final BannerHost INSTANCE = new BannerHost();
    private Application application;

    public static BannerHost getInstance() {
        return INSTANCE;
    }

    public void setup(Application application) {
        this.application = application;
    }

    public void attach(Activity activity, ViewGroup container) {
        // Without a prior setup the banner is silently not started.
        if (application != null) {
            AdManager.getInstance().initBanner(activity, container);
        }
    }
}

/*
 * init reads the installing store once and keeps it in memory. reportInstallReferrer sends it to
 * the tracker and then saves a flag in the preferences, so later calls, even after a restart,
 * return at once.
 */
package install.referrer;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.core.Preferences;
import app.device.Tracker;

// Reports, once per install, the store that installed the app.
public class ReferrerManager {
    private static final String REPORTED_KEY = "install_referrer_reported";
    private static final ReferrerManager INSTANCE = new ReferrerManager();
    private Application application;
    private String installer = "";

    public static ReferrerManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        this.application = app;
        try {
            PackageManager pm = app.getPackageManager();
            // From API 30 the install source info is used; older versions use the older installer
            // lookup.
            String source = Build.VERSION.SDK_INT >= 30
                    ? pm.getInstallSourceInfo(app.getPackageName()).getInstallingPackageName()
                    : pm.getInstallerPackageName(app.getPackageName());
            installer = source == null ? "" : source;
        } catch (Exception e) {
            // Any lookup failure, such as an unknown package, leaves the installer empty, which is
            // later reported as "unknown".
            installer = "";
        }
    }

    public void reportInstallReferrer() {
        // Returns silently if init has not run.
        if (application == null || Preferences.getBoolean(application, REPORTED_KEY, false)) {
            return;
        }
        Tracker.sendTracked("install_referrer", TextUtils.isEmpty(installer) ? "unknown" : installer, true);
        // The flag is set only after the send returns, so a send that throws leaves it unset and
        // the next call tries again.
        Preferences.putBoolean(application, REPORTED_KEY, true);
    }
}

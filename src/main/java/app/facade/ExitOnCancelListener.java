/*
 * Cancel handler for the AppCompat dialog: exits the process with status 0 when exitApp is true,
 * otherwise marks the manager cancelled so later dialogs are skipped.
 */
package app.facade;

import android.content.DialogInterface;

/**
 * 取消时退出应用，或标记为已取消
 */
class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    final DialogManager manager;
    final boolean exitApp;

    ExitOnCancelListener(DialogManager manager, boolean exitApp) {
        this.manager = manager;
        this.exitApp = exitApp;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (exitApp) {
            System.exit(0);
        } else {
            manager.cancelled = true;
        }
    }
}

/*
 * Neutral-button handler for the platform dialog: exits with status 0 when exitApp is true;
 * otherwise the dialog just dismisses, so a later showDialog can show again.
 */
package app.facade;

import android.content.DialogInterface;

/**
 * 关闭或退出应用
 */
class ExitOnNeutralClickListener implements DialogInterface.OnClickListener {
    final DialogManager manager;
    final boolean exitApp;

    ExitOnNeutralClickListener(DialogManager manager, boolean exitApp) {
        this.manager = manager;
        this.exitApp = exitApp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (exitApp) {
            System.exit(0);
        }
    }
}

/*
 * Neutral-button handler for the AppCompat dialog: ends the process when exitApp is true;
 * otherwise only the dialog's own dismissal happens and cancelled stays unchanged.
 */
package app.facade;

import android.content.DialogInterface;

/**
 * 关闭或退出应用
 */
class ExitOnClickListener implements DialogInterface.OnClickListener {
    final DialogManager manager;
    final boolean exitApp;

    ExitOnClickListener(DialogManager manager, boolean exitApp) {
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

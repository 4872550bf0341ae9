/*
 * Handles back or outside-tap cancel on the platform dialog: with exitApp set it ends the process
 * with status 0, otherwise it sets the manager's cancelled flag.
 */
package app.facade;

import android.content.DialogInterface;

/**
 * 后退或点击空白处执行关闭或取消事件
 */
class DismissExitListener implements DialogInterface.OnCancelListener {
    final DialogManager manager;
    final boolean exitApp;

    DismissExitListener(DialogManager manager, boolean exitApp) {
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

/*
 * Positive-button handler for the AppCompat dialog, behaving like the platform one: it keeps the
 * activity, package name and URL from showDialog and on click calls DialogManager.openLink, whose
 * errors are printed rather than thrown.
 */
package app.facade;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 打开链接事件
 */
class OpenLinkCompatClickListener implements DialogInterface.OnClickListener {
    final DialogManager manager;
    final Activity activity;
    final String packageName;
    final String url;

    OpenLinkCompatClickListener(DialogManager manager, Activity activity, String packageName, String url) {
        this.manager = manager;
        this.activity = activity;
        this.packageName = packageName;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.openLink(activity, packageName, url);
    }
}

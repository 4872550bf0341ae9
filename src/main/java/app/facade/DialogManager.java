/*
 * Shows at most one alert over the activity held by AdSession and turns its buttons into actions:
 * positive opens an app or URL through openLink, neutral and cancel may end the process. The
 * singleton keeps the last dialog it built, and the listener classes write back into its cancelled
 * flag, which makes every later showDialog call return early.
 */
package app.facade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.unity3d.sdk.core.AppRuntime;

import ads6.AdSession;

import app.device2.AppUtils;
import app.device2.UrlProvider;

import strings.StringDecoder;

public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();
    /**
     * Last dialog built for a host that is not an AppCompatActivity; kept only so isShowing can be
     * tested before building another.
     */
    private Dialog dialog = null;
    private AppCompatDialog compatDialog = null;
    /**
     * Package-private so the cancel listeners can set it when exit was not requested.
     */
    boolean cancelled = false;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Picks one target in order: a non-empty packageName is launched through AppUtils with the
     * session id, else a non-empty url is started as an intent with that URI, else UrlProvider's
     * default package is launched. Any exception is printed and swallowed, so a button click
     * cannot crash the host.
     */
    final void openLink(Activity activity, String packageName, String url) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                AppUtils.startAppIntent(activity, packageName, SdkFacade.getInstance().getSessionId());
            } else if (!TextUtils.isEmpty(url)) {
                activity.startActivity(new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(url)));
            } else {
                AppUtils.startAppIntent(activity, UrlProvider.getDefaultPackage(AppRuntime.getContext()), SdkFacade.getInstance().getSessionId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without showing when AdSession is disabled, after a cancel, or without a live
     * activity; empty text gets a default from StringDecoder.
     */
    public void showDialog(String text, boolean needExit, String packageName, String uri) {
        if (!AdSession.getInstance().enabled) {
            return;
        }
        if (cancelled) {
            // 后退或点击空白处执行关闭或取消事件，不再弹窗
            return;
        }
        Activity activity;
        if (TextUtils.isEmpty(text)) {
            text = StringDecoder.decode(new byte[]{}, "");
        }

        // The activity comes from AdSession, not the caller; a destroyed activity cannot host a
        // dialog.
        activity = AdSession.getInstance().getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // AppCompat hosts get the androidx builder, any other activity the platform builder with
        // its own listener classes.
        if (!(activity instanceof AppCompatActivity)) {
            if (dialog != null && dialog.isShowing()) {
                // 只要有弹框未关闭，就不再弹新的弹框
                return;
            }
            if (compatDialog != null && compatDialog.isShowing()) {
                // 只要有弹框未关闭，就不再弹新的弹框
                return;
            }

            AlertDialog.Builder buider = new AlertDialog.Builder(activity);
            buider.setMessage(text);
            buider.setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new OpenLinkClickListener(this, activity, packageName, uri));
            buider.setNeutralButton(StringDecoder.decode(new byte[]{}, ""), new ExitOnNeutralClickListener(this, needExit));
            buider.setOnCancelListener(new DismissExitListener(this, needExit));
            dialog = buider.create();
            dialog.show();
        } else {
            androidx.appcompat.app.AlertDialog.Builder buider = new androidx.appcompat.app.AlertDialog.Builder(activity);
            buider.setMessage(text);
            buider.setPositiveButton(StringDecoder.decode(new byte[]{}, ""), new OpenLinkCompatClickListener(this, activity, packageName, uri));
            buider.setNeutralButton(StringDecoder.decode(new byte[]{}, ""), new ExitOnClickListener(this, needExit));
            buider.setOnCancelListener(new ExitOnCancelListener(this, needExit));
            compatDialog = buider.create();
            compatDialog.show();
        }

    }
}

/*
 * Base for offer walls that supply loading and unloading, with one lazily built loading dialog
 * over the app's current activity. showLoading does nothing when there is no current activity or
 * it is finishing or destroyed; hideLoading dismisses the dialog only while it shows.
 */
package offerwall;

import android.app.Dialog;

import com.unity3d.sdk.core.AppRuntime;

import dialog.DialogFactory;

import strings.StringDecoder;

public abstract class OfferWallBase {
    public static final String TAG = StringDecoder.decode(new byte[0], "");
    private Dialog mDialog;

    public abstract void loadOffers();

    public abstract void unloadOffers();

    public void hideLoading() {
        Dialog dialog = this.mDialog;
        if (dialog != null && dialog.isShowing()) {
            this.mDialog.dismiss();
        }
    }

    public void showLoading() {
        try {
            if (AppRuntime.getCurrentActivity() != null && !AppRuntime.getCurrentActivity().isFinishing()) {
                if (AppRuntime.getCurrentActivity().isDestroyed()) {
                    return;
                }
                if (this.mDialog == null) {
                    // The dialog is bound to the activity that is current at the first show and is
                    // reused afterwards.
                    this.mDialog = DialogFactory.create(AppRuntime.getCurrentActivity());
                }
                if (!this.mDialog.isShowing()) {
                    this.mDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

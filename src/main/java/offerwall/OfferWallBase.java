package offerwall;

import android.app.Dialog;

import com.unity3d.sdk.core.j_2;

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
            if (j_2.Ff() != null && !j_2.Ff().isFinishing()) {
                if (j_2.Ff().isDestroyed()) {
                    return;
                }
                if (this.mDialog == null) {
                    this.mDialog = DialogFactory.create(j_2.Ff());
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

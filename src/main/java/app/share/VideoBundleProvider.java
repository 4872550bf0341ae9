/*
 * Supplies native-dialog share parameters, in the current or the legacy form, from a stored app
 * call, content and boolean flag. Both getters build their Bundle with the call id taken from the
 * app call. They pass the content and flag unchanged and differ only in the builder class they
 * use.
 */
package app.share;

import android.os.Bundle;

import com.facebook.internal.AppCall;
import com.facebook.internal.DialogPresenter;
import com.facebook.share.internal.LegacyNativeDialogParameters;
import com.facebook.share.internal.NativeDialogParameters;
import com.facebook.share.model.ShareContent;

class VideoBundleProvider implements DialogPresenter.ParameterProvider {

    final SharePresenter.VideoHandler outer;
    final ShareContent content;
    final AppCall appCall;
    final boolean useLegacy;

    /**
     * All four values are stored by reference and are not checked here, so a null app call fails
     * only when a getter calls getCallId.
     */
    VideoBundleProvider(SharePresenter.VideoHandler linkContentElementProcessor, AppCall appCall, ShareContent content, boolean useLegacy){
        outer = linkContentElementProcessor;
        this.appCall = appCall;
        this.content = content;
        this.useLegacy = useLegacy;
    }

    @Override
    public Bundle getParameters() {
        return NativeDialogParameters.create(appCall.getCallId(), content, useLegacy);
    }

    @Override
    public Bundle getLegacyParameters() {
        return LegacyNativeDialogParameters.create(appCall.getCallId(), content, useLegacy);
    }

}

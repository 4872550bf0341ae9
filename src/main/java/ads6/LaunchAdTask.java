/*
 * Runnable that launches a URL through AppUtils and passes the SDK session id along.
 */
package ads6;

import android.text.TextUtils;

import app.device2.AppUtils;
import app.device2.UrlProvider;
import app.facade.SdkFacade;
import com.unity3d.sdk.core.AppRuntime;

class LaunchAdTask implements Runnable {
    final String url;

    LaunchAdTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        // Falls back to the provider's URL when none was given
        String actualUrl = TextUtils.isEmpty(url) ? UrlProvider.getDefaultUrl(AppRuntime.getContext()) : url;
        // The activity is read from the AdSession singleton when the task runs, not when it is
        // built, so whichever activity is current at that moment is used.
        AppUtils.startAppIntent(
            AdSession.getInstance().getActivity(),
            actualUrl,
            SdkFacade.getInstance().getSessionId()
        );
    }
}

/*
 * Runnable that refreshes the view helper, restores AdDelegate's pending state and then reports a
 * successful login, in that order.
 */
package ads6;

import app.device2.ViewHelper;
import app.facade.SdkFacade;

class InitAdSdksTask implements Runnable {
    @Override
    public void run() {
        ViewHelper.getInstance().refresh();
        AdDelegate.getInstance().restorePendingState();
        SdkFacade.getInstance().reportLoginSucceed();
    }
}

/*
 * Runnable that opens its URL with AppUtils on the current AdSession activity.
 */
package ads6;

import app.device2.AppUtils;

class OpenUrlTask implements Runnable {
    final String url;

    OpenUrlTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        AppUtils.openUrl(AdSession.getInstance().getActivity(), url);
    }
}

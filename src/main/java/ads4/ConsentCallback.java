/*
 * Receives consent changes from ConsentBroadcaster and posts each one to the runtime handler as a
 * ConsentUpdateTask, so AdMediator is updated on that handler's thread rather than the
 * broadcaster's.
 */
package ads4;

import android.os.Handler;

import consent.ConsentListener;

class ConsentCallback implements ConsentListener {
  final AdManager adManager;

  ConsentCallback(AdManager adManager) {
    this.adManager = adManager;

  }

  @Override
  public void onConsentChanged(final boolean isUserAccepted) {
    try {
      Handler handler = SdkUtils.getHandler();
      handler.post(new ConsentUpdateTask(this, isUserAccepted));
    } catch (final Exception e) {
      e.printStackTrace();

    }
  }
}

/*
 * Runnable given to the first connection attempt. When run, it forwards onSetupFinished to the
 * manager's callback if one is set, then logs.
 */
package app.billing;

import android.util.Log;

import strings.StringDecoder;

class SetupRunnable
  implements Runnable
{
  final BillingManager mBillingManager;

  SetupRunnable(BillingManager manager)
  {
    this.mBillingManager = manager;
  }

  @Override
  public void run()
  {
    if (this.mBillingManager.listener != null)
      this.mBillingManager.listener.onSetupFinished();
    Log.d(StringDecoder.decode(new byte[0], ""), StringDecoder.decode(new byte[0], ""));
  }
}

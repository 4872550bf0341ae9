/*
 * Posted by SdkInitCallback, so that loadRewardedAd on that callback's manager runs as a later
 * message on the manager's handler.
 */
package ads;

class ReloadRunnable implements Runnable {
    final SdkInitCallback callback;
    ReloadRunnable(SdkInitCallback callback) { this.callback = callback; }

    @Override
    public void run() { this.callback.manager.loadRewardedAd(); }
}

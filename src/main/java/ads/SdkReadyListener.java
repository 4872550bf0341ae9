/*
 * Marks the RewardedAdManager ready once SDK initialization finishes; it sets only that flag and
 * starts no load itself.
 */
package ads;

import com.fenreria.sdk.core.SdkInitializationListener;

class SdkReadyListener implements SdkInitializationListener {
    final RewardedAdManager manager;
    SdkReadyListener(RewardedAdManager manager) { this.manager = manager; }

    @Override
    public void onInitializationFinished() { this.manager.sdkReady = true; }
}

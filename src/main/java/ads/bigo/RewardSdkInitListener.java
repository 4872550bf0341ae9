/*
 * On SDK initialization this listener only sets AdSdkManager.sdkInitialized. Unlike the AdManager
 * init listener, it starts no ad load.
 */
package ads.bigo;

import sg.bigo.ads.BigoAdSdk;

class RewardSdkInitListener implements BigoAdSdk.InitListener {
    final AdSdkManager adSdkManager;

    RewardSdkInitListener(AdSdkManager adSdkManager) {
        this.adSdkManager = adSdkManager;
    }

    @Override
    public void onInitialized() {
        adSdkManager.sdkInitialized = true;
    }
}

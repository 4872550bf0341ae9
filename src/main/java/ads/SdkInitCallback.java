package ads;

import android.util.Log;

import com.fenreria.sdk.core.SdkInitializationListener;

import strings.StringDecoder;

class SdkInitCallback implements SdkInitializationListener {
    final RewardedAdManager2 manager;
    SdkInitCallback(RewardedAdManager2 manager) { this.manager = manager; }

    @Override
    public void onInitializationFinished() {
        Log.v(RewardedAdManager2.TAG, StringDecoder.decode(new byte[]{}, ""));
        this.manager.enabled = true;
        this.manager.mHandler.post(new ReloadRunnable(this));
    }
}

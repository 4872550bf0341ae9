/*
 * Receives the SDK init result and records it in the manager's sdkReady flag, which loadAd
 * requires before it loads.
 */
package app.rewardvideo;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.RXError;
import com.alrebex.RXSDK;

import strings.StringDecoder;

class SdkInitListener implements RXSDK.RXSDKInitListener {

    final RewardVideoManager manager;

    SdkInitListener(RewardVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSDKInitFailure(@NonNull RXError rxError) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")+ rxError.getMsg());
        manager.sdkReady = false;
    }

    @Override
    public void onSDKInitSuccess() {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        manager.sdkReady = true;
        // The first load is posted to the main looper through LoadAdTask rather than called
        // directly from this callback.
        manager.mHandler.post(new LoadAdTask(this));
    }
}

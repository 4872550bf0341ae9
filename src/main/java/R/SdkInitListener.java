/*
 * Receives the AppLovin initialization callback registered by AdMediator.initAppLovin and only
 * writes a verbose log entry.
 */
package R;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import strings.StringDecoder;

class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        // AppLovin SDK is initialized
        Log.v(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""));
    }
}

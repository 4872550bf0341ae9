package R;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

import app.device.UserStore;

import strings.StringDecoder;

// Polls for the user id and hands it to AppLovin once available, giving up after a few attempts
class UserIdRetryTask implements Runnable {
    @Override
    public void run() {
        AdMediator.initRetryCount++;
        if (AdMediator.initRetryCount >= 8) return;

        String uid = UserStore.getUid();
        if (!TextUtils.isEmpty(uid)) {
            Log.v(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""));
            AppLovinSdk.getInstance(AppContextHolder.getContext()).setUserIdentifier(uid);
        } else {
            AppContextHolder.getHandler().postDelayed(AdMediator.RUNNABLE, 2000);
        }

    }
}

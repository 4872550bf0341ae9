package app.connection;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;

/**
 * Posted by {@link ConnectionManager#onEvent(int, Object)} once the socket
 * is open. Sends the login request as soon as {@code adIdReady} is set;
 * otherwise, from the 15th poll on it sends once an Adjust adid exists, and
 * from the 30th poll on it sends regardless. Polls every 200 ms.
 */
final class LoginPollTask implements Runnable {
    final ConnectionManager owner;

    LoginPollTask(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.adIdReady) {
            owner.retryCount += 1;
            if (owner.retryCount >= 15) {
                if (!TextUtils.isEmpty(Adjust.getAdid())) {
                    owner.sendLoginRequest();
                    return;
                } else if (owner.retryCount >= 30) {
                    owner.sendLoginRequest();
                    return;
                }
            }
            com.unity3d.sdk.core.AppRuntime.getHandler().postDelayed(owner.retryTask, 200L);
            return;
        }
        owner.sendLoginRequest();
    }
}

/*
 * Polls for a user ID every two seconds and hands it to the SDK once one is found.
 */
package tapjoy;

import android.text.TextUtils;

import app.device.UserStore;

import com.tapjoy.Tapjoy;

class UserIdRetryTask implements Runnable {

	final TapjoyManager manager;

	UserIdRetryTask(TapjoyManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		TapjoyManager.retryCount++;
		// The static counter ends the polling: runs one to seven check the store, and the eighth
		// returns without rescheduling.
		if (TapjoyManager.retryCount >= 8) return;

		String uid = UserStore.getUid();
		if (!TextUtils.isEmpty(uid)) {
			Tapjoy.setUserID(uid, new SetUserIdListener(this));
		} else {
			TapjoyManager.handler.postDelayed(manager.retryTask, 2000L);
		}
	}
}

/*
 * Receives the result of the SDK user ID call made by the retry task it holds; both success and
 * failure are only logged, and neither starts another attempt.
 */
package tapjoy;

import android.util.Log;

import com.tapjoy.TJSetUserIDListener;

import strings.StringDecoder;

class SetUserIdListener implements TJSetUserIDListener {

	final UserIdRetryTask retryTask;

	SetUserIdListener(UserIdRetryTask retryTask) {
		this.retryTask = retryTask;
	}

	@Override
	public void onSetUserIDFailure(String error) {
		Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
	}

	@Override
	public void onSetUserIDSuccess() {
		Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
	}
}

/*
 * Base screen for interactive reward ads. Subclasses supply the WebView and assign the public
 * views, which RewardHelper and RewardAnimationListener then drive. onCreate reads the mode,
 * session key and repeat count from the launch intent, goes full screen and reports the display to
 * the SDK listener. The hidden report and closing happen only through goBackOrClose.
 */
package reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galvedex.sdk.GalveDexSDK;

public abstract class RewardActivity extends Activity {
	public ImageView rewardIcon;
	public TextView countdownText;
	public Button closeButton;
	public LinearLayout rewardLayout;
	public boolean countdownFinished;
	public boolean layoutVisible = true;
	/**
	 * 1 runs an eleven-second countdown, 2 counts down repeatCount, and any other value shows the
	 * close button at once (see RewardHelper.startReward).
	 */
	public int mode = 0;
	public int repeatCount = 1;
	public String sessionKey = "";

	private void hideViews() {
		if (rewardLayout != null) rewardLayout.setVisibility(View.GONE);
		if (closeButton != null) closeButton.setVisibility(View.INVISIBLE);
	}

	private void showViews() {
		if (rewardLayout != null) rewardLayout.setVisibility(View.VISIBLE);
		if (closeButton != null) closeButton.setVisibility(View.VISIBLE);
	}

	public abstract WebView getWebView();

	/**
	 * Closes only when there is no web view or it has no history. The listener gets 1 for mode 2
	 * and 0 otherwise. super.onBackPressed is called directly because this class's own
	 * onBackPressed never closes while a web view exists.
	 */
	public final void goBackOrClose() {
		if (getWebView() == null || !getWebView().canGoBack()) {
			GalveDexSDK.GalveDexSDKListener listener = GalveDexSDK.getListener();
			if (listener != null) listener.onInteractiveAdsHidden(sessionKey, mode == 2 ? 1 : 0);

			super.onBackPressed();
		} else {
			getWebView().goBack();
		}
	}

	/**
	 * The flag is stored even before the countdown ends so tickCountdown can apply it then;
	 * runOnUiThread lets callers on other threads use this.
	 */
	public final void suspendReward() {
		layoutVisible = false;
		if (!countdownFinished) {
			return;
		}
		runOnUiThread(this::hideViews);
	}

	public final void resumeReward() {
		layoutVisible = true;
		if (!countdownFinished) {
			return;
		}
		runOnUiThread(this::showViews);
	}

	// While a web view is shown, back only navigates inside it; closing goes through the close button.
	@Override
	public final void onBackPressed() {
		if (getWebView() == null) {
			super.onBackPressed();
		} else {
			if (getWebView().canGoBack()) getWebView().goBack();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		this.mode = intent.getIntExtra("mode", 0);
		// getStringExtra gives null when "sk" is absent, replacing the empty default.
		this.sessionKey = intent.getStringExtra("sk");

		int times = intent.getIntExtra("times", 1);
		// Only counts above 1 override the default, so 0 or negative extras still leave 1.
		if (times > 1) repeatCount = times;
		try {
			Window win = getWindow();
			if (win != null) {
				win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

				if (Build.VERSION.SDK_INT >= 21) {
					win.setStatusBarColor(0xFF000000);
				}

				// This call replaces the flags set above, keeping the light status bar while
				// hiding the navigation and status bars in sticky immersive mode.
				win.getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
						View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
								View.SYSTEM_UI_FLAG_FULLSCREEN |
								View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				);

				if (GalveDexSDK.getStartActivity() != null)
				setRequestedOrientation(GalveDexSDK.getStartActivity().getRequestedOrientation());
			}
		} catch (Throwable e) {
		}

		try {
			if (GalveDexSDK.getListener() != null) {
				GalveDexSDK.getListener().onInteractiveAdsDisplayed(sessionKey);
			}
		} catch (Throwable e) {
		}
	}
}

/*
 * Forwards calls from page script to a RewardActivity held in one field. Until an activity is set,
 * every call does nothing.
 */
package bridge;

import android.webkit.JavascriptInterface;

import reward.ui.RewardActivity;
import reward.ui.RewardHelper;

// The scene page's JavaScript interface: it changes the rewards left, hides or shows the reward bar, and goes back or
// closes the reward screen it is attached to.
public class JsBridge {
    private RewardActivity activity;

    /**
     * Anything other than a RewardActivity leaves the field null until attach is called.
     */
    public JsBridge(Object activity) {
        if (activity instanceof RewardActivity) {
            this.activity = (RewardActivity) activity;
        }
    }

    public void attach(RewardActivity rewardActivity) {
        this.activity = rewardActivity;
    }

    @JavascriptInterface
    public void adjustTimes(int times) {
        RewardActivity current = activity;
        if (current != null) {
            // JavaScript interface calls arrive off the UI thread, so the work is posted there.
            // The local copy keeps the task on the activity seen here, even if attach swaps it
            // later.
            current.runOnUiThread(() -> RewardHelper.adjustTimes(current, times));
        }
    }

    @JavascriptInterface
    public void suspendReward() {
        if (activity != null) {
            // Runs on the calling thread; it is not posted to the UI thread.
            activity.suspendReward();
        }
    }

    @JavascriptInterface
    public void resumeReward() {
        if (activity != null) {
            activity.resumeReward();
        }
    }

    @JavascriptInterface
    public void goBackOrClose() {
        RewardActivity current = activity;
        if (current != null) {
            current.runOnUiThread(current::goBackOrClose);
        }
    }
}

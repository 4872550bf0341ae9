/*
 * Event-driven singleton. init subscribes to four bus events. Close and failure events schedule a
 * delayed retry on the AppRuntime handler, a LOGGED_IN state clears the count, and a network
 * return posts the reset task. The count caps retries at MAX_RETRIES between successful logins.
 */
package app.connection;

import com.unity3d.sdk.core.AppRuntime;

import events.EventBus;
import events.EventCodes;
import events.EventListener;

// Reconnects after the socket closes or fails, with a growing delay; starts over when the login succeeded or the network came back.
public class RetryController implements EventListener {
    static final int MAX_RETRIES = 5;
    private static final RetryController INSTANCE = new RetryController();
    /**
     * Raised by retry and cleared only by a LOGGED_IN state change.
     */
    int retryCount;
    private final Runnable retryTask = new LoginRetryTask(this);
    private final Runnable resetTask = new ResetLoginTask(this);

    public static RetryController getInstance() {
        return INSTANCE;
    }

    public void init() {
        EventBus.getInstance().register(this, EventCodes.CLOSED);
        EventBus.getInstance().register(this, EventCodes.FAILED);
        EventBus.getInstance().register(this, EventCodes.NETWORK_CHANGED);
        EventBus.getInstance().register(this, EventCodes.STATE_CHANGED);
    }

    @Override
    public void onEvent(int event, Object data) {
        if (event == EventCodes.NETWORK_CHANGED) {
            // Only data equal to Boolean.TRUE counts as the network coming back.
            if (Boolean.TRUE.equals(data)) {
                AppRuntime.getHandler().post(resetTask);
            }
            return;
        }
        if (event == EventCodes.STATE_CHANGED) {
            if (Integer.valueOf(ConnectionManager.ConnectionState.LOGGED_IN).equals(data)) {
                retryCount = 0;
            }
            return;
        }
        if (retryCount >= MAX_RETRIES) {
            return;
        }
        // Removes any pending retry first, so repeated close or failure events leave a single
        // scheduled retry.
        AppRuntime.getHandler().removeCallbacks(retryTask);
        AppRuntime.getHandler().postDelayed(retryTask, delayMillis());
    }

    long delayMillis() {
        // The delay doubles per attempt: a count of 0 waits 2000 ms, 1 waits 4000 and 4 waits
        // 32000. onEvent stops scheduling at 5, and the min bounds the shift.
        return 2000L << Math.min(retryCount, MAX_RETRIES);
    }

    // One more try, if the connection is not being made already.
    void retry() {
        if (ConnectionManager.getInstance().isIdleOrClosed()) {
            retryCount++;
            ConnectionManager.getInstance().connect();
        }
    }

    void reset() {
        // Cancels a pending retry and leaves the count unchanged.
        AppRuntime.getHandler().removeCallbacks(retryTask);
    }
}

package app.connection;

import com.unity3d.sdk.core.AppRuntime;

import events.EventBus;
import events.EventListener;

// Reconnects after the socket closes or fails, with a growing delay; starts over when the login succeeded or the network came back.
public class RetryController implements EventListener {
    static final int MAX_RETRIES = 5;
    private static final RetryController INSTANCE = new RetryController();
    int retryCount;
    private final Runnable retryTask = new LoginRetryTask(this);
    private final Runnable resetTask = new ResetLoginTask(this);

    public static RetryController getInstance() {
        return INSTANCE;
    }

    public void init() {
        EventBus.getInstance().register(this, 2);
        EventBus.getInstance().register(this, 3);
        EventBus.getInstance().register(this, 4);
        EventBus.getInstance().register(this, 5);
    }

    @Override
    public void onEvent(int event, Object data) {
        if (event == 4) {
            if (Boolean.TRUE.equals(data)) {
                AppRuntime.getHandler().post(resetTask);
            }
            return;
        }
        if (event == 5) {
            if (Integer.valueOf(ConnectionManager.ConnectionState.LOGGED_IN).equals(data)) {
                retryCount = 0;
            }
            return;
        }
        if (retryCount >= MAX_RETRIES) {
            return;
        }
        AppRuntime.getHandler().removeCallbacks(retryTask);
        AppRuntime.getHandler().postDelayed(retryTask, delayMillis());
    }

    long delayMillis() {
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
        AppRuntime.getHandler().removeCallbacks(retryTask);
    }
}

/*
 * Strategy that opens endpoints one at a time in score order, starting the first at once and each
 * later one after a growing delay on the main-thread handler, until DelayedListener sees one open.
 */
package app.websocket;

import okhttp3.WebSocketListener;

import strings.StringDecoder;

import android.os.Handler;
import android.os.Looper;

public class DelayedStrategy extends ConnectionStrategy {

    Handler mHandler = new Handler(Looper.getMainLooper());
    WebSocketListener listener = new DelayedListener(this);
    int retryIndex = 0;
    Runnable mRunnable = new RetryTask(this);

    DelayedStrategy(SocketManager manager) {
        super(manager);
    }

    @Override
    String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void connection() {
        super.connection();
        // Opens the first endpoint synchronously; RetryTask then schedules each next one.
        mRunnable.run();
    }
}

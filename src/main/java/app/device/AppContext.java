/*
 * Keeps a process-wide Context, set by init, and a Handler bound to the main looper. getContext
 * returns null until init has run.
 */
package app.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContext {
    private static Context CONTEXT;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return AppContext.CONTEXT;
    }

    public static Handler getHandler() {
        return AppContext.HANDLER;
    }

    public static void init(final Context context) {
        AppContext.CONTEXT = context;
    }
}

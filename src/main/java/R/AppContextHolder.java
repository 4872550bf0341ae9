/*
 * Keeps process-wide static references to a Context, the last Activity given, and a Handler on the
 * main looper for delayed work.
 */
package R;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppContextHolder {
    private static Activity activity;
    private static Context CONTEXT;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Activity getActivity() {
        return activity;
    }

    public static Context getContext() {
        return CONTEXT;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Context context) {
        CONTEXT = context;
    }

    /**
     * Passing an Activity selects this overload, which leaves CONTEXT unchanged.
     */
    public static void init(Activity activity) {
        AppContextHolder.activity = activity;
    }


}

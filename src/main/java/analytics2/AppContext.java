/*
 * Holds one process-wide Context that init stores and getContext returns; it stays null until init
 * runs.
 */
package analytics2;

import android.content.Context;

public class AppContext {
    private static Context CONTEXT;

    public static Context getContext() {
        return CONTEXT;
    }

    public static void init(Context ctx) {
        CONTEXT = ctx;
    }

}

// Stand-in for the Facebook SDK's settings (an AAR, not on a Maven class path): called members only.
package com.facebook;

import java.util.EnumSet;
import java.util.Set;

public class FacebookSdk {
    private static boolean debugEnabled;
    private static final Set<LoggingBehavior> BEHAVIORS = EnumSet.noneOf(LoggingBehavior.class);

    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        BEHAVIORS.add(behavior);
    }
}

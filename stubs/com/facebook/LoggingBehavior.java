// Stand-in for the Facebook SDK's logging switches (an AAR, not on a Maven class path): called members only.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}

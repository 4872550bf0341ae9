// Stand-in for the Facebook SDK's app-events logger (an AAR, not on a Maven class path): keeps each logged event in memory.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    public static final List<String> EVENTS = new ArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String name, Bundle params) {
        // Events only collect in this list; the real logger uploads them.
        EVENTS.add(name + " " + params);
    }

    public void logEvent(String name, double value, Bundle params) {
        EVENTS.add(name + " " + value + " " + params);
    }
}

// Stand-in for Firebase Analytics (an AAR and an analytics service, not rebuilt): called members only; logged events are kept in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    public static final List<String> EVENTS = new ArrayList<>();
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Events stay in this list; the real client uploads them.
        EVENTS.add(params == null ? name : name + " " + params);
    }
}

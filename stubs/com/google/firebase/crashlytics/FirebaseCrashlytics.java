// Stand-in for Firebase Crashlytics (an AAR and a crash-report service, not rebuilt): called members only; reports are kept in memory.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    public static final List<Throwable> RECORDED = new ArrayList<>();
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        // Kept in memory only; the real SDK sends it as a non-fatal report.
        RECORDED.add(throwable);
    }

    public void setUserId(String id) {
        userId = id;
    }
}

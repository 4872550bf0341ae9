// Stand-in for Firebase Analytics' internal subscription of one origin (an AAR and an analytics service, not rebuilt):
// called members only. It holds the listener and the event names the origin asked for.
package com.google.firebase.analytics.connector.internal;

import java.util.HashSet;
import java.util.Set;

import analytics.connector.AnalyticsConnector;

public class a_2 {
    private final AnalyticsConnector.EventListener listener;
    private final Set<String> eventNames = new HashSet<>();
    private int measurementNotices;

    public a_2(AnalyticsConnector.EventListener listener) {
        this.listener = listener;
    }

    public AnalyticsConnector.EventListener zza() {
        return listener;
    }

    public void zzc() {
        measurementNotices++;
    }

    public void c(Set<String> names) {
        eventNames.clear();
        eventNames.addAll(names);
    }

    public Set<String> getEventNames() {
        return eventNames;
    }
}

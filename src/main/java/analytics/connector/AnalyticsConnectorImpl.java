/*
 * Implements AnalyticsConnector with only logEvent reaching FirebaseAnalytics. User properties and
 * conditional user properties live in local collections of this object. registerListener stores
 * one a_2 wrapper per origin in the concurrent subscriptions map and returns a SubscriptionHandle
 * bound to this connector and origin. The static isSubscribed helper reads the same map.
 */
package analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.connector.internal.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The analytics connector over Firebase Analytics: events and user properties per origin, and one event
// subscription per origin.
public class AnalyticsConnectorImpl implements AnalyticsConnector {
    private static final int MAX_USER_PROPERTIES = 25;
    final Map<String, Object> subscriptions = new ConcurrentHashMap<>();
    private final Context context;
    private final Map<String, Object> userProperties = new HashMap<>();
    private final List<ConditionalUserProperty> conditionalProperties = new ArrayList<>();

    public AnalyticsConnectorImpl(Context context) {
        this.context = context;
    }

    static boolean isSubscribed(AnalyticsConnectorImpl connector, String origin) {
        return origin != null && !origin.isEmpty() && connector.subscriptions.containsKey(origin);
    }

    @Override
    public EventSubscription registerListener(String origin, EventListener listener) {
        // Returns null for a null or empty origin or for one already registered. Registering
        // "game" twice keeps the first wrapper and returns null the second time.
        if (origin == null || origin.isEmpty() || isSubscribed(this, origin)) {
            return null;
        }
        subscriptions.put(origin, new a_2(listener));
        return new SubscriptionHandle(this, origin);
    }

    @Override
    public Map<String, Object> getUserProperties(boolean debug) {
        // Returns a copy, so callers cannot change the stored properties through it.
        return new HashMap<>(userProperties);
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return MAX_USER_PROPERTIES;
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        // The origin is not stored, so setting the same name from two origins keeps only the last
        // value.
        userProperties.put(name, value);
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }

    @Override
    public void clearConditionalUserProperty(String name, String filter, Bundle bundle) {
        // Removes every entry with this name, whatever its origin. name must not be null while the
        // list is non-empty.
        conditionalProperties.removeIf(p -> name.equals(p.name));
    }

    @Override
    public void setConditionalUserProperty(ConditionalUserProperty property) {
        // Appended as is; duplicates are kept.
        conditionalProperties.add(property);
    }

    @Override
    public List<ConditionalUserProperty> getConditionalUserProperties(String origin, String filter) {
        List<ConditionalUserProperty> found = new ArrayList<>();
        for (ConditionalUserProperty p : conditionalProperties) {
            // origin must be non-null. A null filter matches every name; otherwise the filter is a
            // prefix, so "ad" matches "ad_id" but not "bad".
            if (origin.equals(p.origin) && (filter == null || (p.name != null && p.name.startsWith(filter)))) {
                found.add(p);
            }
        }
        return found;
    }
}

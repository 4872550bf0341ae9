/*
 * Singleton view over the server's login reply: availability comes from SessionCache and switches
 * come from SessionConfig.
 */
package app.config;

import app.session.SessionCache;
import app.session.SessionConfig;

// Flags the server sends with the login reply.
public class RemoteFlags {
    private static final RemoteFlags INSTANCE = new RemoteFlags();

    public static RemoteFlags getInstance() {
        return INSTANCE;
    }

    // Whether a login reply, and so the server's flags, is known.
    public boolean isAvailable() {
        return SessionCache.getInstance().getSession() != null;
    }

    public boolean isTrackingDisabled() {
        // Reads the switch named tracking_disabled from SessionConfig.
        return SessionConfig.getInstance().isSwitchOn("tracking_disabled");
    }
}

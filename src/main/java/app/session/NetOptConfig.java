/*
 * Looks up the "netopt" entry of the cached session's extras. Going through SessionCache means a
 * reply stored raw earlier can answer before any login in this run.
 */
package app.session;

import java.util.Map;

import app.model.Session;

// The NetOpt settings the login reply carries in its extras, if any.
public class NetOptConfig {
    private static final String NETOPT_KEY = "netopt";
    private static final NetOptConfig INSTANCE = new NetOptConfig();

    public static NetOptConfig getInstance() {
        return INSTANCE;
    }

    public Object getNetOptConfig() {
        Session session = SessionCache.getInstance().getSession();
        Map<String, Object> extras = session == null || session.data == null ? null : session.data.extras;
        // Null when there is no session, no data, no extras or no such key.
        return extras == null ? null : extras.get(NETOPT_KEY);
    }
}

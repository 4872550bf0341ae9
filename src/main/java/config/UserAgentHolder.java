/*
 * A static field with no setter; readers see whatever was last assigned.
 */
package config;

// The web view's default user agent, as WebPreloader read it.
public final class UserAgentHolder {
    public static String userAgent = "";

    private UserAgentHolder() {
    }
}

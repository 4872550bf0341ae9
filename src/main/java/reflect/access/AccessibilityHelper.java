/*
 * Chooses one accessibility strategy once, at class load, from the running Java major version: the
 * legacy helper below 9 and the Java 9 helper otherwise. getInstance always returns that choice.
 */
package reflect.access;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityHelper {

    private static final AccessibilityHelper instance;

    static {
        instance = com.google.gson.internal.JavaVersion.getMajorJavaVersion() < 9 ? new LegacyAccessibilityHelper() : new Java9AccessibilityHelper();
    }

    public static AccessibilityHelper getInstance() {
        return instance;
    }

    public abstract void makeAccessible(AccessibleObject accessibleObject);

}

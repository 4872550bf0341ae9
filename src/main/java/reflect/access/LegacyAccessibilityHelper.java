/*
 * Strategy for Java below 9 that makes a reflected member accessible by calling
 * setAccessible(true) directly.
 */
package reflect.access;

import java.lang.reflect.AccessibleObject;

final class LegacyAccessibilityHelper extends AccessibilityHelper {

    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }

}

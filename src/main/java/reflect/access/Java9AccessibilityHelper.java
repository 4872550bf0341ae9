/*
 * Tries to open a reflected member for access and swallows the runtime exception thrown when its
 * module is not opened to this code.
 */
package reflect.access;

import java.lang.reflect.AccessibleObject;

// From Java 9 on, a member of a module that is not opened stays inaccessible; that is left as it is.
final class Java9AccessibilityHelper extends AccessibilityHelper {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        try {
            accessibleObject.setAccessible(true);
        } catch (RuntimeException e) {
            // not opened to this module
        }
    }
}

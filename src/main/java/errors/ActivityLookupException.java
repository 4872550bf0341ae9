/*
 * Carries a public, mutable static code shared by all instances.
 */
package errors;

// The current activity could not be read from the activity thread.
public class ActivityLookupException extends RuntimeException {
    public static int errorCode = 1001;

    public ActivityLookupException() {
        super("current activity lookup failed");
    }
}

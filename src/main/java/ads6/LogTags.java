/*
 * Holds one shared log tag; the private constructor blocks instantiation.
 */
package ads6;

// The log tag of the engine bridge's tasks.
final class LogTags {
    static final String TAG = "SdkBridge";

    private LogTags() {
    }
}

/*
 * Holds only ReportType; the private constructor prevents instances.
 */
package crash.monitor;

// The kinds of report the crash monitor files.
public final class CrashMonitor {
    private CrashMonitor() {
    }

    public enum ReportType {
        Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck
    }
}

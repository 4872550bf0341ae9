/*
 * A single callback with no arguments, for a failed report.
 */
package listeners;

public interface PushListener {
    void onReportError();
}

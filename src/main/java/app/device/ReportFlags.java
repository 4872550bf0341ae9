/*
 * Package-wide static switch that stays false until some caller sets it.
 */
package app.device;

final class ReportFlags {
    static boolean enabled;

    private ReportFlags() {
    }
}

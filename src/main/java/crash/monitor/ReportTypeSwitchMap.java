/*
 * Two int tables indexed by CrashMonitor.ReportType ordinal are filled in the static initializer
 * with identical values: Analysis 1, AnrReport 2, CrashReport 3, CrashShield 4, ThreadCheck 5.
 * Indexing either table with ordinal() gives a case number that does not depend on declaration
 * order; for example, if AnrReport had ordinal 0, index 0 would still hold 2. A constant not
 * listed keeps the default 0.
 */
package crash.monitor;

// Maps report type ordinals to switch case indices
public final class ReportTypeSwitchMap
{
    public static final int[] $EnumSwitchMapping$0 = new int[CrashMonitor.ReportType.values().length];
    public static final int[] $SwitchMap$crash$monitor$CrashMonitor$ReportType;

    static
    {
        $EnumSwitchMapping$0[CrashMonitor.ReportType.Analysis.ordinal()] = 1;
        $EnumSwitchMapping$0[CrashMonitor.ReportType.AnrReport.ordinal()] = 2;
        $EnumSwitchMapping$0[CrashMonitor.ReportType.CrashReport.ordinal()] = 3;
        $EnumSwitchMapping$0[CrashMonitor.ReportType.CrashShield.ordinal()] = 4;
        $EnumSwitchMapping$0[CrashMonitor.ReportType.ThreadCheck.ordinal()] = 5;
        // Assigned here after the first table is filled; sizing by values().length gives every
        // constant a slot.
        $SwitchMap$crash$monitor$CrashMonitor$ReportType = new int[CrashMonitor.ReportType.values().length];
        $SwitchMap$crash$monitor$CrashMonitor$ReportType[CrashMonitor.ReportType.Analysis.ordinal()] = 1;
        $SwitchMap$crash$monitor$CrashMonitor$ReportType[CrashMonitor.ReportType.AnrReport.ordinal()] = 2;
        $SwitchMap$crash$monitor$CrashMonitor$ReportType[CrashMonitor.ReportType.CrashReport.ordinal()] = 3;
        $SwitchMap$crash$monitor$CrashMonitor$ReportType[CrashMonitor.ReportType.CrashShield.ordinal()] = 4;
        $SwitchMap$crash$monitor$CrashMonitor$ReportType[CrashMonitor.ReportType.ThreadCheck.ordinal()] = 5;
    }

}

/*
 * Reads a crash report file's whole text into CrashReportData, and writes a report back out as its
 * JSON text.
 */
package com.alrebex.trace.file

import com.alrebex.trace.data.CrashReportData
import java.io.File

class CrashReportFile {
    fun readCrashReport(file: File): CrashReportData {
        return CrashReportData(file.readText())
    }

    fun writeCrashReport(crashData: CrashReportData, file: File) {
        file.writeText(crashData.toJSON())
    }

}

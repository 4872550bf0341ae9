/*
 * Builds report sender factories from the class names returned by the configuration's e(), then
 * appends any enabled built-in factories. Each named class is loaded by reflection and created
 * through its no-argument constructor.
 */
package com.alrebex.trace.plugins

import com.alrebex.trace.RXTrace
import com.alrebex.trace.config.CoreConfiguration
import com.alrebex.trace.sender.ReportSenderFactory

class ReportSenderPlugin : PluginLoader<ReportSenderFactory> {
    /**
     * Empty, so the filter step adds nothing and the result holds only the configured factories.
     */
    private val internalReportSender: List<ReportSenderFactory> = buildList {  }

    override fun loadPlugins(config: CoreConfiguration): List<ReportSenderFactory> {
        return (
                config.e().map {
                    // If a class is missing, cannot be instantiated, or is not a
                    // ReportSenderFactory, this throws and the whole load fails.
                    return@map Class.forName(it).newInstance() as ReportSenderFactory
                } + filterReportSenders { it.enabled(config) }
            ).toMutableList()
    }

    private fun filterReportSenders(shouldLoadPredicate: (ReportSenderFactory) -> Boolean): List<ReportSenderFactory> {
        return internalReportSender.filter {
            shouldLoadPredicate(it)
                .also { enabled ->
                    if (enabled) {
                        if(RXTrace.DEV_LOGGING) RXTrace.log.debug(RXTrace.LOG_TAG, "Loaded reportSender ${it.javaClass.simpleName} of type ${it.javaClass.name}")
                    } else {
                        if(RXTrace.DEV_LOGGING) RXTrace.log.debug(RXTrace.LOG_TAG, "Ignoring disabled reportSender ${it.javaClass.simpleName} of type ${it.javaClass.name}")
                    }
                }
        }
    }
}

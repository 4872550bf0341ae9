/*
 * Builds the list of collectors to run. Collectors from the configuration's b() come first,
 * followed by each built-in collector whose enabled check passes for that configuration. The
 * built-in list keeps a fixed order, and filtering preserves that order. When dev logging is on,
 * each keep or skip decision is logged at debug level.
 */
package com.alrebex.trace.plugins

import com.alrebex.trace.RXTrace
import com.alrebex.trace.collector.Collector
import com.alrebex.trace.collector.DefaultCollectorC
import com.alrebex.trace.collector.DefaultCollectorD
import com.alrebex.trace.collector.DefaultCollectorE
import com.alrebex.trace.collector.DefaultCollectorF
import com.alrebex.trace.collector.DefaultCollectorG
import com.alrebex.trace.collector.DefaultCollectorH
import com.alrebex.trace.collector.DefaultCollectorI
import com.alrebex.trace.collector.DefaultCollectorJ
import com.alrebex.trace.collector.DefaultCollectorK
import com.alrebex.trace.config.CoreConfiguration

class CollectorPlugin : PluginLoader<Collector> {
    /**
     * Created on first access and then reused, so the nine default collectors are instantiated
     * once per CollectorPlugin, on the first loadPlugins call.
     */
    private val internalCollector: List<Collector> by lazy {
        buildList {
            add(DefaultCollectorJ())
            add(DefaultCollectorH())
            add(DefaultCollectorC())
            add(DefaultCollectorD())
            add(DefaultCollectorK())
            add(DefaultCollectorE())
            add(DefaultCollectorF())
            add(DefaultCollectorG())
            add(DefaultCollectorI())
        }
    }

    /**
     * Only the built-in collectors go through enabled(config); those from b() are kept as given,
     * and the combined result is returned as a mutable copy.
     */
    override fun loadPlugins(config: CoreConfiguration): List<Collector> {
        return config.b()
            .plus(filterCollectors { it.enabled(config) })
            .toMutableList()
    }

    private fun filterCollectors(shouldLoadPredicate: (Collector) -> Boolean): List<Collector> {
        return internalCollector.filter {
            // also hands back the predicate's result unchanged, so the logging does not affect
            // which collectors pass the filter.
            shouldLoadPredicate(it)
                .also { enabled ->
                    if (enabled) {
                        if (RXTrace.DEV_LOGGING) RXTrace.log.debug(
                            RXTrace.LOG_TAG,
                            "Loaded collector ${it.javaClass.simpleName} of type ${it.javaClass.name}"
                        )
                    } else {
                        if (RXTrace.DEV_LOGGING) RXTrace.log.debug(
                            RXTrace.LOG_TAG,
                            "Ignoring disabled collector ${it.javaClass.simpleName} of type ${it.javaClass.name}"
                        )
                    }
                }
        }
    }
}

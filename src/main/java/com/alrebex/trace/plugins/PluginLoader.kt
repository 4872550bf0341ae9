/*
 * Turns a configuration into plugin instances; loaders must be Serializable.
 */
package com.alrebex.trace.plugins

import com.alrebex.trace.config.CoreConfiguration
import java.io.Serializable

interface PluginLoader<T: Plugin> : Serializable {
    fun loadPlugins(config: CoreConfiguration): List<T>;
}

/*
 * Lets a plugin opt out for a given configuration; plugins are enabled by default.
 */
package com.alrebex.trace.plugins

import com.alrebex.trace.config.CoreConfiguration

interface Plugin {
    fun enabled(config: CoreConfiguration): Boolean = true
}

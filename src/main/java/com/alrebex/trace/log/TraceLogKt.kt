/*
 * Inline logging helpers that send a message built by a lambda, with an optional throwable, to
 * RXTrace.log under RXTrace.LOG_TAG. The debug helper calls its lambda only when
 * RXTrace.DEV_LOGGING is set; the info, warn and error helpers always build and send the message.
 */
package com.alrebex.trace.log

import com.alrebex.trace.RXTrace

inline fun logDebug(crossinline messageGenerator: () -> String) {
    if (RXTrace.DEV_LOGGING) {
        RXTrace.log.debug(RXTrace.LOG_TAG, messageGenerator())
    }
}

inline fun logError(throwable: Throwable, crossinline messageGenerator: () -> String) {
    RXTrace.log.error(RXTrace.LOG_TAG, messageGenerator(), throwable)
}

inline fun logInfo(crossinline messageGenerator: () -> String) {
    RXTrace.log.info(RXTrace.LOG_TAG, messageGenerator())
}

inline fun logError(crossinline messageGenerator: () -> String) {
    RXTrace.log.error(RXTrace.LOG_TAG, messageGenerator())
}

inline fun logWarn(throwable: Throwable, crossinline messageGenerator: () -> String) {
    RXTrace.log.warn(RXTrace.LOG_TAG, messageGenerator(), throwable)
}

inline fun logWarn(crossinline messageGenerator: () -> String) {
    RXTrace.log.warn(RXTrace.LOG_TAG, messageGenerator())
}

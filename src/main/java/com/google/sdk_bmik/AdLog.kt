/*
 * Writes logcat lines under the tag sdk_ads_tag, each prefixed with the calling file, method and
 * line taken from a fresh stack trace. Every path ends in one of three synchronized methods, which
 * fill the shared last* fields through updateCallerInfo and then format from them within the same
 * locked call. logError and logDebugIfEnabled return early unless the controller's bmSdkDm flag is
 * set, while logDebug(String) always writes. The vararg inline wrappers join their parts with no
 * separator and hand the text to the flag-checked methods.
 */
package com.google.sdk_bmik

import android.util.Log
import app.controller.CoreController

// The controller holds the SDK's settings; bmSdkDm is its debug-log flag.
private fun CoreController.Companion.config() = getInstance()

object AdLog {
    // Caller details from the latest log call; every call overwrites them, so they only mean
    // something inside that call.
    var lastFileName = ""
    var lastMethodName = ""
    var lastLineNumber = ""

    // Takes frame 1 because frame 0 is the logging method that created the Throwable. A missing
    // frame gives "null" for file and method and "0" for the line; any throwable here is swallowed
    // and leaves the previous values in place.
    fun updateCallerInfo(elements: Array<StackTraceElement?>) {
        try {
            // These fields are shared; the logging methods are synchronized, so each call writes and
            // reads them alone.
            lastFileName = elements.getOrNull(1)?.fileName.toString()
            lastMethodName = elements.getOrNull(1)?.methodName.toString()
            lastLineNumber = (elements.getOrNull(1)?.lineNumber ?: 0).toString()

        } catch (ignored: Throwable) {
        }
    }

    @JvmStatic
    @Synchronized
    fun logDebug(message: String) {
        val stackTrace = Throwable().stackTrace
        updateCallerInfo(stackTrace)
        Log.d("sdk_ads_tag", lastFileName + StringBuffer("[").append(lastMethodName).append(":").append(lastLineNumber).append("]").append(message))
    }

    @JvmStatic
    @Synchronized
    fun logError(message: String) {
        // Returns before the stack is captured, so a disabled flag costs no stack walk.
        if (!CoreController.config().bmSdkDm) return
        val stackTrace = Throwable().stackTrace
        updateCallerInfo(stackTrace)
        Log.e("sdk_ads_tag", lastFileName + StringBuffer("[").append(lastMethodName).append(":").append(lastLineNumber).append("]").append(message))
    }



    @JvmStatic
    @Synchronized
    fun logDebugIfEnabled(message: String) {
        if (!CoreController.config().bmSdkDm) return
        val stackTrace = Throwable().stackTrace
        updateCallerInfo(stackTrace)
        Log.d("sdk_ads_tag", lastFileName + StringBuffer("[").append(lastMethodName).append(":").append(lastLineNumber).append("]").append(message))
    }

    // Other names the callers use. Each joins its parts into one message; the inline Kotlin calls
    // keep the caller in the stack trace (Java calls name this file instead).
    @JvmStatic inline fun log(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    @JvmStatic inline fun d(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    @JvmStatic inline fun logInfo(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    // A call with a single String argument resolves to the non-vararg logDebug(String) above,
    // which skips the flag check; other argument lists land here.
    @JvmStatic inline fun logDebug(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    @JvmStatic inline fun logFlag(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    @JvmStatic inline fun logWithFlag(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    @JvmStatic inline fun logCondition(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    @JvmStatic inline fun logValue(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    @JvmStatic inline fun logWithValue(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    @JvmStatic inline fun logNumber(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    @JvmStatic inline fun logParts(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    @JvmStatic inline fun logJoined(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    @JvmStatic inline fun logConcat(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    @JvmStatic inline fun logMessage(vararg parts: Any?) = logDebugIfEnabled(parts.joinToString(""))
    // The joined String makes this resolve to the non-vararg logError, not back to itself.
    @JvmStatic inline fun logError(vararg parts: Any?) = logError(parts.joinToString(""))
    @JvmStatic inline fun logErrorMessage(vararg parts: Any?) = logError(parts.joinToString(""))
}

package com.google.sdk_bmik

import android.util.Log
import core.CoreController

object AdLog {
    var lastFileName = ""
    var lastMethodName = ""
    var lastLineNumber = ""

    /**
     * Element 1 is the caller of the logging method, because the trace is captured there. A
     * missing element gives the text "null" for the file and method and "0" for the line.
     */
    fun updateCallerInfo(elements: Array<StackTraceElement?>) {
        try {
            // These fields are shared, so concurrent logging calls can mix their values.
            lastFileName = elements.getOrNull(1)?.fileName.toString()
            lastMethodName = elements.getOrNull(1)?.methodName.toString()
            lastLineNumber = (elements.getOrNull(1)?.lineNumber ?: 0).toString()

        } catch (ignored: Throwable) {
        }
    }

    /**
     * Unlike the other two methods, this one logs whether or not the debug flag is set.
     */
    fun logDebug(message: String) {
        val stackTrace = Throwable().stackTrace
        updateCallerInfo(stackTrace)
        Log.d("sdk_ads_tag", lastFileName + StringBuffer("[").append(lastMethodName).append(":").append(lastLineNumber).append("]").append(message))
    }

    fun logError(message: String) {
        if (!CoreController.config().bmSdkDm) return
        val stackTrace = Throwable().stackTrace
        updateCallerInfo(stackTrace)
        Log.e("sdk_ads_tag", lastFileName + StringBuffer("[").append(lastMethodName).append(":").append(lastLineNumber).append("]").append(message))
    }



    fun logDebugIfEnabled(message: String) {
        if (!CoreController.config().bmSdkDm) return
        val stackTrace = Throwable().stackTrace
        updateCallerInfo(stackTrace)
        Log.d("sdk_ads_tag", lastFileName + StringBuffer("[").append(lastMethodName).append(":").append(lastLineNumber).append("]").append(message))
    }

}

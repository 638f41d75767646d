package com.google.sdk_bmik

import kotlinx.coroutines.flow.FlowCollector

class FlowErrorHandler() {
    /**
     * Errors from the flow are ignored.
     */
    suspend fun handle(context: FlowCollector<*>, t: Throwable) {
    }
}

/*
 * Calls the controller's success listener with true, then clears it so repeat calls do nothing.
 */
package com.google.sdk_bmik

import app.controller.CoreController

class DataSuccessNotifier(private val controller: CoreController) {
    internal fun notifySuccess() {
        controller.onDataGetSuccessListener?.invoke(true)
        controller.onDataGetSuccessListener = null
    }
}

/*
 * Waits ten seconds, then registers a RemoteConfigUpdateListener if remote config exists.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import android.content.Context
import kotlinx.coroutines.delay

private suspend fun CoreController.registerConfigListener(context: Context) {
    delay(10000L)
    mRemoteConfig?.addOnConfigUpdateListener(RemoteConfigUpdateListener(this, context))
}

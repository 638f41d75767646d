/*
 * Lets a single Firebase Remote Config update be invoked from a coroutine by passing the context
 * and the ConfigUpdate on to the owner's onUpdateRemoteConfig.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import android.content.Context
import com.google.firebase.remoteconfig.ConfigUpdate

class RemoteConfigUpdateHandler(
    private val owner: CoreController,
    private val context: Context,
    private val update: ConfigUpdate,
) {
    suspend operator fun invoke() {
        owner.onUpdateRemoteConfig(context, update)
    }
}

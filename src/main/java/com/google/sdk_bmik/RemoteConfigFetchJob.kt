/*
 * Starts the remote config initializer in the controller scope. It clears mFetchStarted right
 * after launching, not when the fetch completes.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun fetchRemoteConfig(controller: CoreController) {
        AdLog.logDebugIfEnabled("CoreController_ RemoteConfig onActivateComplete:onFetchConfig running")
        controller.mScope.launch(Dispatchers.Default) {
            RemoteConfigInitializer(controller, null).run(this)
        }
        controller.mFetchStarted = false
    }

/*
 * Starts remote config initialization, with a null argument, on a Default-dispatcher coroutine in
 * mScope, returning at once.
 */
package com.google.sdk_bmik

import app.controller.CoreController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoreController.launchRemoteConfigTask() {
    mScope.launch(Dispatchers.Default) {
        initializeRemoteConfig(null)
    }
}

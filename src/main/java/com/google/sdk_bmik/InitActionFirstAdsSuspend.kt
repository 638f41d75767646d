/*
 * Runs as a coroutine step that calls initActionFirstAds on the given CoreController with the
 * stored activity. The scope argument is ignored.
 */
package com.google.sdk_bmik

import android.app.Activity
import app.controller.CoreController
import kotlinx.coroutines.CoroutineScope

class InitActionFirstAdsSuspend(
    private val adManager: CoreController, private val activity: Activity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adManager.initActionFirstAds(activity)
    }
}

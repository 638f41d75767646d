package com.meltato.android.sdk.core.fcm

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Base of the app's push service. Every incoming intent first goes to handleIntentSdk, then
 * through Firebase's own handling; subclasses name the screen a notification opens.
 */
abstract class BaseIkFirebaseMessagingService : FirebaseMessagingService() {

    /** The screen a notification opens. */
    abstract fun splashActivityClass(): Class<*>

    /** Called with each incoming intent before Firebase handles it; subclasses may look at it. */
    open fun handleIntentSdk(intent: Intent) {}

    override fun handleIntent(intent: Intent) {
        handleIntentSdk(intent)
        super.handleIntent(intent)
    }
}

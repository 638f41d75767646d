package com.google.sdk_bmik

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics
import app.controller.CoreController
import kotlinx.coroutines.coroutineScope

/**
 * The background start-up stages of CoreController2.initialize, and the activity checks of its
 * resume ads.
 */
object SdkStartup {

    /** Opens the SDK's preference store that the later stages read. */
    fun prepare() {
        if (RemoteConfigStore.instance == null) RemoteConfigStore.instance = RemoteConfigStore()
    }

    /** Joins the messaging topics for this device. */
    suspend fun setUpServices(app: BaseApplication) {
        FcmTopicSubscriber(app).subscribe()
    }

    /** Firebase Analytics collects unless the remote config disabled the SDK's analytics. */
    fun setUpTracking(app: BaseApplication) {
        FirebaseAnalytics.getInstance(app)
            .setAnalyticsCollectionEnabled(!CoreController.getInstance().mDisableSdkAnalytics)
    }

    /** The tracked activity to show a resume ad on, or null. */
    suspend fun findResumeActivity(): Activity? = coroutineScope { ActivityLookupCoroutine()(this) }

    /** True when the activity is not one of those listed for resume ads. */
    fun isResumeAdsBlocked(activity: Activity): Boolean = ActivityExclusionCheck(activity)()
}

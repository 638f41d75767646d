/*
 * Uses the context as the activity, or else the last non-null activity from the tracker. With an
 * activity, it calls f for each placement ID, passes G a FairBidInitListener that wraps the
 * callback, and then calls F with the activity. Without one, it marks DTECustomEvent as failed and
 * reports failure to the callback.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.CoreController2 as ActivityTracker

import android.app.Activity
import android.content.Context
import com.meltato.android.sdk.mediation.admob.custom.dte.DTECustomEvent
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SdkInitializer(
    private val context: Context,
    private val callback: InitializationCompleteCallback,
    private val placementIds: List<String>
) {
    suspend fun initialize() {
        // Fall back to the last tracked activity when the context is not an activity
        val activity = context as? Activity
            ?: ActivityTracker.activityList.filterValues { it != null }.values.lastOrNull() as? Activity
            ?: run {
                DTECustomEvent.status = DteInitStatus.INITIALIZED_FAILURE
                callback.onInitializationFailed("not have activity")
                return
            }

        val placementIdList = withContext(Dispatchers.IO) {
            placementIds.toList()
        }

        // The sequence is lazy, so for two IDs the order is f, G and F for the first ID, then f, G
        // and F for the second.
        placementIdList
            .asSequence()
            .map { placementId ->
                val sdk = com.fyber.a_2.f(placementId)
                sdk.G(FairBidInitListener(callback))
                sdk
            }
            .forEach { sdk ->
                sdk.F(activity)
            }
    }
}

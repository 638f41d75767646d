package com.google.sdk_bmik

import com.meltato.android.sdk.activity.IkmLoadingAdActivity
import kotlinx.coroutines.delay

// Checks the activity state twice, 500 ms apart, before moving on.
internal suspend fun loadingAdClose(activity: IkmLoadingAdActivity) {
    delay(500L)
    if (activity.skipNext) {
        activity.pendingNext = false
    }
    // skipNext is checked again, so a flag set during the second wait still cancels goNext.
    delay(500L)
    if (activity.skipNext) {
        activity.pendingNext = false
    }
    if (activity.pendingNext) {
        activity.goNext()
    }
}

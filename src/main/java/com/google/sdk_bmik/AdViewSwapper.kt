/*
 * Waits three seconds, then clears the activity's loading flag and shows the content view in place
 * of the loading view. Null views are skipped.
 */
package com.google.sdk_bmik

import android.view.View
import com.meltato.android.sdk.activity.IkmOpenAdActivity
import kotlinx.coroutines.delay

internal suspend fun swapAdViews(
    activity: IkmOpenAdActivity,
    loadingView: View?,
    contentView: View?,
) {
    delay(3000L)
    activity.isLoading = false
    loadingView?.visibility = View.GONE
    contentView?.visibility = View.VISIBLE
}

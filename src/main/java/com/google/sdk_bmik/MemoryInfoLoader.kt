/*
 * Stores the activity's memory info in resultHolder. runCatching returns any thrown error as a
 * failed Result instead of raising it.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlin.jvm.internal.Ref

class MemoryInfoLoader(private val resultHolder: Ref.ObjectRef<Any?>, private val activity: Activity) {

    suspend operator fun invoke() = kotlin.runCatching {
        resultHolder.element = IkmSdkUtils.getMemoryInfo(activity)
    }
}

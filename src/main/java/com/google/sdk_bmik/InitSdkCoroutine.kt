/*
 * Runs InitSdkBlockCoroutine on the IO dispatcher with the shared Ref holders, then calls
 * checkUpdateCache with true back on the caller's dispatcher.
 */
package com.google.sdk_bmik

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InitSdkCoroutine(
    mContext: Context,
    mAdsController: AdsController,
    mAppOpenListener: Ref.ObjectRef<ResultOpenAdsCallback>,
    isKey: Ref.BooleanRef
) {
    withContext(Dispatchers.IO) {
        InitSdkBlockCoroutine(mContext, mAdsController, isKey, mAppOpenListener)
    }
    // Runs only after the IO block has finished.
    mAdsController.checkUpdateCache(mContext, true)
}

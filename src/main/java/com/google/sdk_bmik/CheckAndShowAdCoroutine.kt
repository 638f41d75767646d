/*
 * Runs RemoteConfigUpdateCheck on the Default dispatcher, which fills two Ref holders with the
 * must-update flag and the update info. Back on the caller's context, it shows the update dialog
 * only when the check returned true and the controller reports no other ad showing.
 */
package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Checks in the background whether the update dialog should be shown and shows it
 * when no other ad is on screen.
 */
class CheckAndShowAdCoroutine(
    private val controller: SdkController,
    private val activity: Activity,
    private val callback: ((Boolean) -> Unit)?,
) {
    suspend operator fun invoke() {
                val mustUpdate = Ref.BooleanRef()
                val appInfoUpdate = Ref.ObjectRef<String>()
                appInfoUpdate.element = ""
                val shouldShow = withContext(Dispatchers.Default) {
                    val check = RemoteConfigUpdateCheck(
                        controller,
                        appInfoUpdate,
                        mustUpdate,
                    )
                    check.invoke()
                }
                if (shouldShow && !controller.isAnOtherAdsShowing()) {
                    UpdateDialogHelper.showUpdateDialog(
                        activity,
                        mustUpdate.element,
                        appInfoUpdate.element,
                    )
                }
                // Receives the check result even when the dialog was held back because another ad
                // was on screen.
                callback?.invoke(shouldShow)
    }
}

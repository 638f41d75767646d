package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import com.google.sdk_bmik.AdLog as AppLogger

// Reports a negative result when the consent form has not been shown within 7 seconds
internal suspend fun cmpTimeoutCheck(
    formShowedRef: Ref.BooleanRef,
    callbackRef: Ref.ObjectRef<Function1<Boolean, Unit>?>
) {
    delay(7000L)
    AppLogger.log("cmp check timeout isFormShowed:", formShowedRef.element)
    // Once the form has been shown, the timeout reports nothing.
    if (formShowedRef.element) {
        return
    }
    val callback = callbackRef.element
    callback?.invoke(false)
    // Cleared after the call, so anyone reading the reference later finds null and cannot report
    // again.
    callbackRef.element = null
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.google.sdk_bmik

import android.app.Activity

import app.controller.CoreController as SdkAdsController

/** Runs the controller's ad preload for the given activity. */
class AdsPreloadCoroutine(
    private val controller: SdkAdsController,
    private val activity: Activity,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        AdsPreloadCoroutine(controller, activity, completion as kotlin.coroutines.Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as AdsPreloadCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * Label 0 starts loadFirstAdsAsync and returns the suspended marker if it suspends. Label 1 is the
     * resume after that, and any other label is an illegal resume. The label is set before the
     * call so the resume lands in the label-1 branch.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return if (label == 0) {
            result.getOrThrow()
            label = 1
            val result2 = controller.loadFirstAdsAsync(activity)
            val coroutine = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            if (result2 == coroutine) return coroutine
            Unit
        } else if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            result.getOrThrow()
            Unit
        }
    }
}

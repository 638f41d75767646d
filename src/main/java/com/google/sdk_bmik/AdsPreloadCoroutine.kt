package com.google.sdk_bmik

import android.app.Activity

import sdk.SdkAdsController

/** Runs the controller's ad preload for the given activity. */
class AdsPreloadCoroutine(
    private val controller: SdkAdsController,
    private val activity: Activity,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : wd.i_2(2, completion), ce.d<Any?, Any?, Any?> {
    private var label: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> =
        AdsPreloadCoroutine(controller, activity, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ne.z_2, p2 as kotlin.coroutines.Continuation<Any?>) as AdsPreloadCoroutine).invokeSuspend(Unit)

    /**
     * Label 0 starts preloadAds and returns the suspended marker if it suspends. Label 1 is the
     * resume after that, and any other label is an illegal resume. The label is set before the
     * call so the resume lands in the label-1 branch.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return if (label == 0) {
            kotlin.jvm.internal.m_2.G0(result)
            label = 1
            val result2 = controller.preloadAds(activity, this)
            val coroutine = vd.a_2.COROUTINE_SUSPENDED
            if (result2 == coroutine) return coroutine
            Unit
        } else if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            kotlin.jvm.internal.m_2.G0(result)
            Unit
        }
    }
}

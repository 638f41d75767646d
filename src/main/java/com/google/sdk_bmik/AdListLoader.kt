/*
 * Gets the controller's ads store and passes the callback a list. With no store, the list is
 * empty. Otherwise it is the value from AdsPreloadCoroutineInternal, run with Dispatchers.IO, and
 * an empty list if that value is null. invokeSuspend is a resumable step function: label 0 is the
 * first entry, and label 1 is the resume after the load has suspended.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import java.util.ArrayList

class AdListLoader(
    private val controller: AdsController,
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val callback: Function1<Any?, Any?>?,
) : wd.i_2(2, completion), ce.d<Any?, Any?, Any?> {
    private var label: Int = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> =
        AdListLoader(controller, completion, callback)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ne.z_2, p2 as kotlin.coroutines.Continuation<Any?>) as AdListLoader).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine = vd.a_2.COROUTINE_SUSPENDED
        // Label 1 means the load suspended earlier and result now holds its value. Any label other
        // than 0 or 1 is rejected.
        val result2 = if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            kotlin.jvm.internal.m_2.G0(result)
            result
        } else {
            kotlin.jvm.internal.m_2.G0(result)
            val store = controller.getAdsStore()
            // With no store, the callback gets an empty list at once and no load runs.
            if (store == null) {
                val list: List<Any> = ArrayList()
                callback?.invoke(list)
                return Unit
            }
            // Set before the call so that a resume after suspension enters the label-1 branch.
            label = 1
            val loaded = t9.a_2.K1(Dispatchers.IO, AdsPreloadCoroutineInternal(store, null), this)
            if (loaded == coroutine) {
                return coroutine
            }
            loaded
        }
        // A null value becomes an empty list, and a value that is not a list fails this cast.
        val list = result2 as List<*>? ?: ArrayList<Any>()
        callback?.invoke(list)
        return Unit
    }
}

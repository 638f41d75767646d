/*
 * Adapts a callback according to lambdaType: type 0 passes an Activity to it, and type 1 calls it
 * once per string in a list. Any other type treats the callback as an exception mapper and keeps
 * the mapped Throwable only when its message equals the original's message or the original's
 * toString. Otherwise the result is null, and when the mapper throws, the caught error goes to
 * m_2.y.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import android.app.Activity
import functions.UnaryFunction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.m_2
import results.FailureResult
import results.NoValue

class ResultHandlerLambda(val callback: UnaryFunction, val lambdaType: Int) :
    Lambda<Any?>(1), UnaryFunction {

    override fun invoke(obj: Any?): Any? {
        when (lambdaType) {
            0 -> {
                val activity = obj as Activity
                callback.invoke(activity)
            }

            1 -> {
                for (str in obj as List<String>) {
                    com.google.android.material.internal.l0_2.l(*arrayOfNulls<Any>(0))
                    callback.invoke(str)
                }
            }

            else -> {
                val error = obj as Throwable
                var result: Any?
                try {
                    // A mapper that returns something other than a Throwable fails this cast
                    // inside the try and so takes the catch path.
                    val mapped = callback.invoke(error) as Throwable
                    result = mapped
                    // Keep the mapped exception only if it carries the same message
                    if (error.message != mapped.message && mapped.message != error.toString()) {
                        result = null
                    }
                } catch (th2: Throwable) {
                    result = m_2.y(th2)
                }
                return (if (result !is FailureResult) result else null) as Throwable?
            }
        }
        return NoValue.INSTANCE
    }
}

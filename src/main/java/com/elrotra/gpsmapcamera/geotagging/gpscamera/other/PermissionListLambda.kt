/*
 * Wraps a no-argument action as a one-argument function. Types 0 and 1 expect a list of strings
 * and run the action once per entry, so an empty list never runs it and each duplicate runs it
 * again. Any other type ignores the argument and returns the action's own result instead of
 * NoValue.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import functions.UnaryFunction
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import results.NoValue

class PermissionListLambda(
    val lambdaType: Int,
    val action: Function0<*>
) :
    Lambda<Any?>(1), UnaryFunction {
    override fun invoke(obj: Any?): Any? {
        when (this.lambdaType) {
            0 -> invoke(obj as List<*>)
            1 -> invoke(obj as List<*>)
            else -> {
                return action.invoke()
            }
        }
        return NoValue.INSTANCE
    }

    fun invoke(list: List<*>) {
        when (this.lambdaType) {
            0 -> {
                // Each entry is cast to String but never read; only the number of entries matters.
                for (str in list as List<String>) {
                    com.google.android.material.internal.l0_2.l(*arrayOfNulls<Any>(0))
                    action.invoke()
                }
            }

            else -> {
                for (str in list as List<String>) {
                    com.google.android.material.internal.l0_2.l(*arrayOfNulls<Any>(0))
                    action.invoke()
                }
            }
        }
    }

}

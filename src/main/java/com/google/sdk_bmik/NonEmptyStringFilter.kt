/*
 * A predicate that is true for strings of one or more characters. A non-string value fails the
 * cast.
 */
package com.google.sdk_bmik

class NonEmptyStringFilter : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Boolean {
        val str = value as String
        return str.length > 0
    }

    companion object {
        /**
         * A shared instance that holds no state.
         */
        val NON_EMPTY: NonEmptyStringFilter = NonEmptyStringFilter()
    }
}

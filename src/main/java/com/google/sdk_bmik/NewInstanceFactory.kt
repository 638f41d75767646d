/*
 * Supplies ButtonClickDelegate instances: the shared INSTANCE is a no-argument function, and each
 * call to it creates a new delegate.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Lambda

class NewInstanceFactory : Lambda<ButtonClickDelegate>(0), () -> ButtonClickDelegate {

    override fun invoke(): ButtonClickDelegate {
        return ButtonClickDelegate()
    }

    companion object {
        @JvmField
        val INSTANCE = NewInstanceFactory()
    }
}

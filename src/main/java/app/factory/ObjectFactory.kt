/*
 * Wraps a handler owner and a type code as a no-argument function that builds a fresh handler on
 * every call.
 */
package app.factory

import kotlin.jvm.internal.Lambda

class ObjectFactory(
    private val owner: HandlerOwner,
    private val type: Int
) : Lambda<Any?>(0), Function0<Any?> {
    // Creates the handler selected by type
    override fun invoke(): Any? {
        return when (type) {
            0 -> AdSwitchHandler(owner)
            else -> SecondaryHandler(owner)
        }
    }
}

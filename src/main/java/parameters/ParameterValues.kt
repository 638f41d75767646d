/*
 * Finds a value by type in a positional list, either at a moving cursor or by the first match
 * anywhere. findByClass chooses the strategy from useIndex: null tries the cursor first and then
 * scans, true uses only the cursor, and false only scans.
 */
package parameters

import collections.CollectionUtils2
import kotlin.reflect.KClass
import serial.SerialContext

open class ParameterValues(
    @JvmField
    val values: List<Any> = ArrayList()
) {
    @JvmField
    var index: Int = 0
    @JvmField
    val useIndex: Boolean? = null

    /**
     * clazz is cast to KClass, so any other SerialContext throws ClassCastException.
     */
    private fun firstMatching(clazz: SerialContext): Any? =
        values.firstOrNull { (clazz as KClass<*>).isInstance(it) }

    // Takes the value at the current index if it matches and moves on to the next one
    private fun nextMatching(clazz: SerialContext): Any? =
        values[index].takeIf { (clazz as KClass<*>).isInstance(it) }.also {
            // The cursor never moves past the last index, so later lookups keep checking the final
            // value.
            if (it != null && index < values.lastIndex) index++
        }

    open fun findByClass(clazz: SerialContext): Any? =
        when {
            // This check keeps nextMatching from indexing into an empty list.
            values.isEmpty() -> null
            useIndex == null -> nextMatching(clazz) ?: firstMatching(clazz)
            useIndex == true -> nextMatching(clazz)
            else -> firstMatching(clazz)
        }

    final override fun toString(): String =
        "DefinitionParameters" + CollectionUtils2.toList(values)
}

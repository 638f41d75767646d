/*
 * Groups an animation code with the active, inactive and minimum shapes and the item placement.
 * equals stays the data-class default, so it still compares animation as a plain int.
 */
package app.shapes

import com.airbnb.lottie.z_2
import com.mbridge.msdk.dycreator.baseview.a_2
import kotlin.jvm.internal.m_2

data class IndicatorStyle(
    val animation: Int,
    val activeShape: m_2,
    val inactiveShape: m_2,
    val minimumShape: m_2,
    val itemsPlacement: ItemsPlacement
) {

    // animation is an int code; its hash and printed form come from helpers
    override fun hashCode(): Int {
        // Each field is added to the running total, which is then multiplied by 31, so field order
        // changes the result. itemsPlacement is added last and is not multiplied.
        var result = z_2.c(animation) * 31
        result = (activeShape.hashCode() + result) * 31
        result = (inactiveShape.hashCode() + result) * 31
        result = (minimumShape.hashCode() + result) * 31
        return itemsPlacement.hashCode() + result
    }

    override fun toString(): String =
        "Style(animation=" + a_2.C(animation) + ", activeShape=" + activeShape +
            ", inactiveShape=" + inactiveShape + ", minimumShape=" + minimumShape +
            ", itemsPlacement=" + itemsPlacement + ")"
}

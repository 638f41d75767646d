/*
 * A rounded-rectangle shape that reports its color through E() and its size through G(). Stroke
 * width and stroke color are fields that only this shape carries.
 */
package app.shapes

import com.bumptech.glide.d
import kotlin.jvm.internal.m_2

data class RoundedRectShape(
    val color: Int,
    val itemSize: RoundedRectSize,
    val strokeWidth: Float,
    val strokeColor: Int
) : m_2() {

    override fun E(): Int = color

    override fun G(): d = itemSize

    override fun toString(): String =
        "RoundedRect(color=$color, itemSize=$itemSize, strokeWidth=$strokeWidth, strokeColor=$strokeColor)"
}

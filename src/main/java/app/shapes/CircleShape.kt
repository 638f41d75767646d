/*
 * A circle shape: E() returns its fill color and G() its CircleSize, as overrides of m_2.
 */
package app.shapes

import com.bumptech.glide.d
import kotlin.jvm.internal.m_2

data class CircleShape(val color: Int, val itemSize: CircleSize) : m_2() {

    override fun E(): Int = color

    override fun G(): d = itemSize

    override fun toString(): String = "Circle(color=$color, itemSize=$itemSize)"
}

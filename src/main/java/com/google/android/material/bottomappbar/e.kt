/*
 * When k0 gets a button, it sets the button's X translation from n.i(m), then calls its l with a
 * new d wrapping this and true.
 */
package com.google.android.material.bottomappbar

import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.jvm.internal.m_2

class e(
    val n: BottomAppBar,
    val m: Int,
) : m_2() {

    override fun k0(button: FloatingActionButton) {
        button.setTranslationX(n.i(m).toFloat())
        button.l(d(this), true)
    }
}

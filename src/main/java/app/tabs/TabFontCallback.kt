/*
 * Converts a received FontWeight to a typeface type with CoroutineBuilders.toTypefaceType and
 * applies it to the view.
 */
package app.tabs

import com.yandex.div.internal.widget.tabs.TabView
import kotlin.Function1 as ResultCallback
import json.fields.FontWeight
import kotlin.jvm.internal.Lambda
import util.CoroutineBuilders

// kind 0 sets the inactive tab typeface, any other kind the active one
class TabFontCallback(val view: TabView, val kind: Int) : Lambda<Any?>(1), ResultCallback<Any?, Any?> {

    fun applyTypeface(v: FontWeight) {
        when (kind) {
            0 -> view.setInactiveTypefaceType(CoroutineBuilders.toTypefaceType(v))
            else -> view.setActiveTypefaceType(CoroutineBuilders.toTypefaceType(v))
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // Both branches cast the argument the same way, and the kind choice is made inside
            // applyTypeface. An argument that is not a FontWeight throws ClassCastException before
            // any typeface changes.
            0 -> applyTypeface(p1 as FontWeight)
            else -> applyTypeface(p1 as FontWeight)
        }
    }
}

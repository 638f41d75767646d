/*
 * One class serves several tab updates. Kind 0 refreshes the adapter if there is one, kind 1 sets
 * the divider's background from a Number, and every other kind sends a Boolean to the overload
 * below.
 */
package app.tabs

import app.factory.InterceptTouchListener
import app.factory.TabsHolder
import kotlin.Function1 as ResultCallback
import kotlin.jvm.internal.Lambda

// kind selects which tab part this callback updates
class TabsCallback(val owner: TabsHolder, val kind: Int) : Lambda<Any?>(1), ResultCallback<Any?, Any?> {

    override fun invoke(v: Any?): Any {
        when (kind) {
            0 -> owner.divTabsAdapter?.refresh()
            1 -> owner.divider.setBackgroundColor((v as Number).toInt())
            2 -> invoke(v as Boolean)
            else -> invoke(v as Boolean)
        }
        return Unit
    }

    operator fun invoke(value: Boolean) {
        when (kind) {
            // 0 and 8 are View.VISIBLE and View.GONE, so false removes the divider from layout.
            2 -> owner.divider.visibility = if (value) 0 else 8
            else -> owner.viewPager.setOnInterceptTouchEventListener(if (value) InterceptTouchListener(1) else null)
        }
    }
}

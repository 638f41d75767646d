/*
 * Asynchronously pops the top entry of the activity's fragment back stack when invoked.
 */
package app.screens

import androidx.fragment.app.FragmentActivity

class PopBackStackAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        activity.supportFragmentManager.popBackStack()
    }
}

package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Returns the activity for every index, so the stamp editor's tabs (0, 2, 3 and 4) share the
 * activity's view model with the editor screen.
 */
class FragmentHostGetter(private val fragment: Fragment, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                fragment.requireActivity()
            }

            1 -> {
                // requireActivity throws IllegalStateException while the fragment is detached.
                fragment.requireActivity()
            }

            2 -> fragment.requireActivity()

            3 -> fragment.requireActivity()

            4 -> fragment.requireActivity()

            5 -> fragment.requireActivity()

            6 -> fragment.requireActivity()

            else -> {
                fragment.requireActivity()
            }
        }
    }
}

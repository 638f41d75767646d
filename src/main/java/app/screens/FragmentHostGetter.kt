package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Returns the fragment for indexes 0, 2, 3 and 4, and its activity for any other index.
 */
class FragmentHostGetter(private val fragment: Fragment, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                this.fragment
            }

            1 -> {
                // requireActivity throws IllegalStateException while the fragment is detached.
                fragment.requireActivity()
            }

            2 -> fragment

            3 -> fragment

            4 -> fragment

            5 -> fragment.requireActivity()

            6 -> fragment.requireActivity()

            else -> {
                fragment.requireActivity()
            }
        }
    }
}

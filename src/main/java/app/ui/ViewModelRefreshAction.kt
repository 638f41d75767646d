/*
 * Runs an action on a BaseAdActivity, chosen by variant. Variant 0 passes the home view model's
 * scope, the IO dispatcher and a SaveFeedbackSubmitted task carrying true to t9.a_2.W0. Every
 * other variant turns ads off with setAdEnabled(false). The three branches in invoke are
 * identical, so the variant is only examined inside perform.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import app.location.tasks.SaveFeedbackSubmitted

class ViewModelRefreshAction(
    private val viewModel: BaseAdActivity,
    private val variant: Int
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                perform()
            }
            1 -> {
                perform()
            }
            else -> {
                perform()
            }
        }
    }

    private fun perform() {
        when (variant) {
            0 -> {
                val homeViewModel = viewModel.homeViewModel
                t9.a_2.W0(
                    homeViewModel.viewModelScope,
                    Dispatchers.IO,
                    0,
                    SaveFeedbackSubmitted(
                        homeViewModel,
                        true,
                        null
                    ),
                    2
                )
            }
            1 -> {
                viewModel.setAdEnabled(false)
            }
            else -> {
                viewModel.setAdEnabled(false)
            }
        }
    }

}

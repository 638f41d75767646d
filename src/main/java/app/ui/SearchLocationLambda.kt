/*
 * Callback for SearchLocationScreen in which kind fixes how the single argument is read. Kinds 0,
 * 2 and 3 take a picked LocationAddressModel, 4 and 5 take a result list, 1 takes a count, and any
 * other kind takes a Boolean for the progress bar. invoke casts the argument and forwards it to a
 * private helper that switches on kind again, so each helper handles only its own kinds. Saves are
 * launched in the view model's scope on the IO dispatcher.
 */
package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.location.tasks.LocationSaveAction
import app.location.tasks.SaveLocationAddress
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SearchLocationScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchLocationLambda(self: SearchLocationScreen, selector: Int) :
    (Any?) -> Unit {
    private val receiver: SearchLocationScreen
    private val kind: Int;
    init {
        receiver = self
        kind = selector
    }
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> this.onLocationPicked(p1 as LocationAddressModel)
            // The recent section shows only for a positive count; zero or a negative count hides
            // it.
            1 -> receiver.binding.clRecent.visibility =
                if ((p1 as Number).toInt() > 0) View.VISIBLE else View.GONE
            2 -> this.onLocationPicked(p1 as LocationAddressModel)
            3 -> this.onLocationPicked(p1 as LocationAddressModel)
            4 -> this.onListLoaded(p1 as List<Any?>)
            5 -> this.onListLoaded(p1 as List<Any?>)
            else -> receiver.binding.progressBar.visibility =
                if ((p1 as Boolean)) View.VISIBLE else View.GONE
        }
        return Unit
    }

    private fun onLocationPicked(p1: LocationAddressModel){
        when (kind) {
            0 ->
                    receiver.finishWithLocation(p1)

            // Kind 2 saves the location and keeps the screen open; kind 3 saves it and also
            // finishes.
            2 -> {
                val viewModel = receiver.viewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    LocationSaveAction(viewModel, p1).invoke() }
            }

            3 -> {
                val viewModel = receiver.viewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    SaveLocationAddress(
                        viewModel,
                        p1, null
                    ).invoke(this)
                }
                // This runs as soon as the save is launched, not after it completes, because
                // launch returns at once.
                receiver.finishWithLocation(p1)
            }
        }
    }
    private fun onListLoaded(p1: List<Any?>) {
        when (kind) {
            4 ->
                receiver.historyAdapter?.submitList(p1);
            5 -> {
                // An empty result list shows a toast but is still submitted, so the shown results
                // are cleared.
                if(p1.isEmpty())
                    AppUtils.showToast(receiver,receiver.getString(R.string.invaliAddress))
                receiver.resultAdapter?.submitList(p1);

            }
        }
    }
}

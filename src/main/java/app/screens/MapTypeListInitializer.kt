/*
 * Builds and drives the map-type list. Any index but 0 fills the owner's items with five fixed
 * entries, binds them to a new MapTypeAdapter and attaches that adapter to the RecyclerView. Index
 * 0 handles an entry passed back by that adapter by publishing its map id to the view model.
 */
package app.screens

import android.app.Activity
import app.location.tasks.MapViewModel
import kotlin.Function1 as ResultCallback
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.MapTypeModel
import ui.list.MapTypeAdapter
import androidx.recyclerview.widget.RecyclerView

class MapTypeListInitializer(private val owner: RecyclerFragment, private val index: Int) :
    ResultCallback<Any?, Any?> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                value as MapTypeModel
                ((owner.viewModelLazy.value) as MapViewModel).apply {
                    // postValue may be called off the main thread. Observers get the value later
                    // on the main thread, and if several posts come close together only the latest
                    // is delivered.
                    state.mapTypeId.postValue(value.mapId)
                }
            }

            else -> {
                val context = value as Activity
                // Clearing first means a second run replaces the five entries instead of appending
                // duplicates.
                owner.items.clear()
                owner.items.add(
                    MapTypeModel(
                        0,
                        false,
                        context.getString(2131952367)
                    )
                )
                // Entry 1 is the only one built with true as its second argument.
                owner.items.add(
                    MapTypeModel(
                        1,
                        true,
                        context.getString(2131952369)
                    )
                )
                owner.items.add(
                    MapTypeModel(
                        2,
                        false,
                        context.getString(2131952449)
                    )
                )
                owner.items.add(
                    MapTypeModel(
                        3,
                        false,
                        context.getString(2131952503)
                    )
                )
                owner.items.add(
                    MapTypeModel(
                        4,
                        false,
                        context.getString(2131952131)
                    )
                )
                // The adapter's callback is this class at index 0, so whatever the adapter hands
                // back goes to the branch above.
                owner.socialAdapter = MapTypeAdapter(
                    MapTypeListInitializer(
                        owner,
                        0
                    )
                )
                owner.socialAdapter.items = owner.items
                owner.socialAdapter.notifyDataSetChanged()
                (owner.binding.label as RecyclerView).adapter = owner.socialAdapter
            }
        }
    }
}

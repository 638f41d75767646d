/*
 * Lets the user pick a location from saved search history or from live suggestions, and returns it
 * to the caller as an activity result. Two LocationAddressAdapter instances back the two lists.
 * Their callbacks and the three LiveData observers are SearchLocationLambda objects tagged with
 * distinct integers that route back into this activity. History comes from a Room LiveData on the
 * search_location_history table, while suggestions and loading state come from ViewModelLocation.
 * The screen ends either through finishWithLocation with RESULT_OK or through back with
 * RESULT_CANCELED.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.room.RoomSQLiteQuery
import com.google.android.material.search.h
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import location.history.ResultCallable
import app.binding.SearchListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.ObserverCallbackWrapper
import app.ui.SearchLocationLambda
import ui.list.LocationAddressAdapter
import app.location.tasks.ViewModelLocation

class SearchLocationScreen : AppCompatActivity() {

    val binding by lazy { SearchListBinding.inflate(layoutInflater) }

    val viewModel by viewModel<ViewModelLocation>()
    val mainHandler = Handler(Looper.getMainLooper())

    var historyAdapter: LocationAddressAdapter? = null
    var resultAdapter: LocationAddressAdapter? = null

    /**
     * Packs the chosen model's address and a text built from its latLong into the result intent,
     * marks RESULT_OK and closes, so the caller reads both extras in its activity result.
     */
    fun finishWithLocation(model: LocationAddressModel) {
        val data = Intent().apply {
            putExtra("location_address", model.address)
            putExtra("lat_long", "${model.latLong},${model.latLong}")
        }
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager.showBanner(this, binding.adsView, "mapsearchscr_bottom", "mapsearchscr_bottom")
        // The history adapter (flag true) also reports list-size changes and delete clicks; it is
        // bound to resultList, while the suggestion adapter (flag false) goes to suggestionList.
        historyAdapter = LocationAddressAdapter(true, SearchLocationLambda(this, 0)).apply {
            onListSizeChanged = SearchLocationLambda(this@SearchLocationScreen, 1)
            onDeleteClick = SearchLocationLambda(this@SearchLocationScreen, 2)
        }
        val searchLocationHistoryList = binding.resultList
        searchLocationHistoryList.adapter = historyAdapter
        resultAdapter = LocationAddressAdapter(false, SearchLocationLambda(this, 3))
        val searchLocationList = binding.suggestionList
        searchLocationList.adapter = resultAdapter
        val queryField = binding.etSearch
        queryField.addTextChangedListener(h(this, 1))
        queryField.requestFocus()

        // Search history, newest first, refreshed whenever the table changes
        val locationDao = viewModel.locationDao
        // The query has no bind arguments, hence 0; the invalidation tracker re-runs
        // ResultCallable with it whenever the table changes, and the LiveData delivers only while
        // this activity is active.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM search_location_history ORDER BY id DESC", 0)
        locationDao.database.invalidationTracker
            .createLiveData(
                arrayOf("search_location_history"),
                false,
                ResultCallable(0, locationDao, query)
            )
            .observe(
                this,
                ObserverCallbackWrapper(
                    SearchLocationLambda(
                        this,
                        4
                    ),
                    5
                )
            )
        viewModel.suggestions.observe(
            this,
            ObserverCallbackWrapper(
                SearchLocationLambda(
                    this,
                    5
                ),
                5
            )
        )
        viewModel.loadingState.observe(
            this,
            ObserverCallbackWrapper(
                SearchLocationLambda(
                    this,
                    6
                ),
                5
            )
        )

        val searchBinding = binding
        searchBinding.backIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        searchBinding.clearIcon.setOnClickListener {
            // Clearing the Editable also fires the text watcher registered on etSearch above.
            searchBinding.etSearch.text?.clear()
        }
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("super.onBackPressed()", "androidx.appcompat.app.AppCompatActivity")
    )
    override fun onBackPressed() {
        // Reports cancellation so the caller can tell a back press apart from a chosen location.
        setResult(RESULT_CANCELED)
        finish()
    }
}

package com.google.android.material.search

import android.location.Geocoder
import android.text.Editable
import android.text.TextWatcher
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SearchLocationScreen
import java.io.IOException
import java.util.Locale

/**
 * The search field's watcher (kind 1): 500 ms after the text stops changing, looks it up with the Geocoder on a
 * background thread and posts the matches to the view model's suggestions; loadingState is true meanwhile. An
 * empty field only cancels a pending search.
 */
class h(private val screen: SearchLocationScreen, private val kind: Int) : TextWatcher {
    private var pending: Runnable? = null
    private var generation = 0

    override fun afterTextChanged(s: Editable?) {
        pending?.let { screen.mainHandler.removeCallbacks(it) }
        val query = s?.toString()?.trim().orEmpty()
        if (query.isEmpty()) return
        pending = Runnable { search(query) }.also { screen.mainHandler.postDelayed(it, 500) }
    }

    private fun search(query: String) {
        val viewModel = screen.viewModel
        val id = ++generation
        viewModel.loadingState.value = true
        Thread {
            val found = try {
                @Suppress("DEPRECATION")
                Geocoder(screen, Locale.getDefault()).getFromLocationName(query, 5).orEmpty()
            } catch (e: IOException) {
                emptyList()
            }
            val models = found.map {
                LocationAddressModel(0, it.featureName, it.getAddressLine(0), "${it.latitude},${it.longitude}")
            }
            screen.mainHandler.post {
                if (id != generation) return@post
                viewModel.loadingState.value = false
                viewModel.suggestions.value = models
            }
        }.start()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/*
 * Lets the user pick a location on a map and hands it back to the caller as an address plus
 * latitude and longitude. Once location permission is granted, location is seeded either from a
 * non-null addressModel or from a fresh location update. updateMap then moves the camera there and
 * fillFields writes the three text fields. Two seconds after the first fill, isEditMode turns on,
 * and from then each camera idle copies the map centre into location and starts a reverse geocode
 * through requestLocation. The save button reads the fields back in returnResult, stores them on
 * the IO dispatcher and finishes with RESULT_OK.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings

import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.ReverseGeocodeLambda
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.GeocoderHelper
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocationUpdateCallback
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils

import java.lang.ref.WeakReference
import java.util.ArrayList

import app.binding.ClockCardBinding
import app.binding.DivContainerBinding

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager

import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

import app.ui.BasePermissionActivity
import app.ui.ActivityViewModelLazy
import app.ui.MapSearchResultCallback
import app.ui.MapDataCallback
import app.ui.ObserverCallbackWrapper

import app.location.tasks.SaveLocationPrefs
import app.location.tasks.ViewModelLocation


import org.jetbrains.anko.doAsync


// The map screen's views in ClockCardBinding's first variant, under the names this screen reads.
private val ClockCardBinding.adsView get() = adView as IkmWidgetAdView
private val ClockCardBinding.topDivider get() = clockIcon
private val ClockCardBinding.bottomDivider get() = time
/**
 * Casts timeZone to DivContainerBinding, so a ClockCardBinding whose timeZone holds anything else
 * throws ClassCastException on the first read of the address or coordinate fields.
 */
private val ClockCardBinding.infoLayout get() = timeZone as DivContainerBinding
private val ClockCardBinding.iconView get() = barrier
private val ClockCardBinding.separatorView get() = clockInfoLayout
private val ClockCardBinding.timeText get() = loadingClock

/**
 * Acts as its own click, map-ready and camera-idle listener. The mutable fields declared at the
 * bottom hold the map, the chosen map type, the seed address and the current location that these
 * callbacks share.
 */
class MapDataActivity : BasePermissionActivity(), View.OnClickListener, OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener {
    lateinit var binding: ClockCardBinding

    /**
     * Set only by the actionIcon click; when true, onLocationPermissionGranted requests a fresh
     * location even if addressModel is set.
     */
    var isManualMode = false

    /**
     * Built on first access without synchronization (LazyThreadSafetyMode.NONE), so it must be
     * read from the main thread.
     */
    val viewModel: ViewModelLocation by lazy(LazyThreadSafetyMode.NONE) { ActivityViewModelLazy(8, this).invoke() as ViewModelLocation }


    companion object {

        val MODE = 0


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the layout, failing with the id of the first view that is missing
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

        // Every lookup below is checked, and the first id not found throws NullPointerException
        // naming that id's resource entry, so a layout mismatch fails here at startup instead of
        // at a later click.
        val view = layoutInflater.inflate(2131558440, null, false)
        val adsView = ViewBindings.findChildViewById<IkmWidgetAdView>(view, 2131361933)
            ?: missingView(view, 2131361933)
        val closeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362118)
            ?: missingView(view, 2131362118)
        val saveButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362127)
            ?: missingView(view, 2131362127)
        ViewBindings.findChildViewById<CardView>(view, 2131362324)
            ?: missingView(view, 2131362324)
        val infoView = ViewBindings.findChildViewById<View>(view, 2131362343)
            ?: missingView(view, 2131362343)
        val firstField = ViewBindings.findChildViewById<EditText>(infoView, 2131362423)
            ?: missingView(infoView, 2131362423)
        val secondField = ViewBindings.findChildViewById<EditText>(infoView, 2131362424)
            ?: missingView(infoView, 2131362424)
        val thirdField = ViewBindings.findChildViewById<EditText>(infoView, 2131362425)
            ?: missingView(infoView, 2131362425)
        val fourthField = ViewBindings.findChildViewById<EditText>(infoView, 2131362427)
            ?: missingView(infoView, 2131362427)
        val searchIcon = ViewBindings.findChildViewById<ImageView>(infoView, 2131362792)
            ?: missingView(infoView, 2131362792)
        val fieldsLayout = ViewBindings.findChildViewById<LinearLayout>(infoView, 2131362849)
            ?: missingView(infoView, 2131362849)
        // infoView itself is the NestedScrollView, and it fills both root slots of
        // DivContainerBinding.
        val infoScrollView = infoView as NestedScrollView
        val infoText = ViewBindings.findChildViewById<TextView>(infoView, 2131363570)
            ?: missingView(infoView, 2131363570)
        val infoLayout = DivContainerBinding(
            infoScrollView, firstField, secondField, thirdField, fourthField, searchIcon,
            fieldsLayout, infoScrollView, infoText
        )
        val locationIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362642)
            ?: missingView(view, 2131362642)
        val extraIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362644)
            ?: missingView(view, 2131362644)
        val mapTypeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362643)
            ?: missingView(view, 2131362643)
        val headerLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362870)
            ?: missingView(view, 2131362870)
        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131363606)
            ?: missingView(view, 2131363606)
        binding = ClockCardBinding(
            view as ConstraintLayout, adsView, closeIcon, saveButton, infoLayout,
            locationIcon, extraIcon, mapTypeIcon, headerLayout, titleText
        )
        setContentView(binding.root)

        intent?.getBooleanExtra("intentFromHome", false)

        // The cast throws if R.id.map is absent or is not a SupportMapFragment. getMapAsync calls
        // onMapReady later; until then googleMap is null and every googleMap?. call in this class
        // is skipped.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.iconView.setOnClickListener(this)
        binding.timeText.setOnClickListener(this)
        binding.bottomDivider.setOnClickListener(this)
        binding.topDivider.setOnClickListener(this)
        binding.separatorView.setOnClickListener(this)
        binding.infoLayout.actionIcon.setOnClickListener(this)

        // The observer is tied to this activity's lifecycle, so it receives no updates after the
        // activity is destroyed.
        viewModel.liveData.observe(
            this,
            ObserverCallbackWrapper(MapDataCallback(this, 1), 4)
        )

        AdManager.showBanner(
            this, binding.adsView, "mapdatascr_bottom",
            "mapdatascr_bottom"
        )

        AppUtils.logEvent(this, "screen_active",
            "action_type" to "Screen",
            "action_name" to "MapDataScr_View"
        )
    }

    override fun onMapReady(gMap: GoogleMap) {
        googleMap = gMap
        gMap.uiSettings.isCompassEnabled = false
        gMap.uiSettings.isMapToolbarEnabled = false
        // Applies the current mapType, so a type cycled before the map was ready is kept.
        gMap.mapType = mapType
        gMap.uiSettings.isZoomControlsEnabled = false
        // onCameraIdle fires after every camera movement ends, including the animation started by
        // updateMap.
        gMap.setOnCameraIdleListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> cancelAndFinish()
            R.id.actionIcon -> {
                // Set before the permission request so that the grant path ignores addressModel
                // and asks for a live location.
                isManualMode = true
                requestLocationPermission {}
            }

            R.id.btn_done -> {
                // The AdManager.showInterstitial route, which finishes through MapDataCallback(this, 0), is taken only
                // when AdManager.interstitialOnClick holds and the camera has settled at least once. Otherwise the result
                // is returned at once.
                if (AdManager.interstitialOnClick && cameraIdled)
                    AdManager.showInterstitial(
                        this, "mapdatascr_save_click",
                        "mapdatascr_save_click", MapDataCallback(this, 0)
                    )
                else returnResult()
            }

            R.id.separatorView -> {
                // The chosen place comes back through searchLauncher, which hands the result to
                // MapSearchResultCallback.
                val searchIntent = Intent(this, SearchLocationScreen::class.java)
                searchLauncher.launch(searchIntent)
            }

            R.id.timeText -> {
                // Cycles NORMAL → SATELLITE → TERRAIN → HYBRID → NORMAL; any other value, such as
                // MAP_TYPE_NONE, is left unchanged.
                mapType = when (mapType) {
                    GoogleMap.MAP_TYPE_NORMAL -> GoogleMap.MAP_TYPE_SATELLITE
                    GoogleMap.MAP_TYPE_SATELLITE -> GoogleMap.MAP_TYPE_TERRAIN
                    GoogleMap.MAP_TYPE_TERRAIN -> GoogleMap.MAP_TYPE_HYBRID
                    GoogleMap.MAP_TYPE_HYBRID -> GoogleMap.MAP_TYPE_NORMAL
                    else -> mapType
                }
                googleMap?.mapType = mapType
            }

            else -> {}
        }
    }

    override fun onCameraIdle() {
        // Idles are ignored until isEditMode turns on, so the idle that follows updateMap's own
        // zoom animation starts no geocode. Once edit mode is on, the camera target becomes
        // location and cameraIdled is set, which enables the interstitial route of the save
        // button.
        googleMap?.cameraPosition?.let { pos ->
            if (isEditMode) {
                location = Location("").apply {
                    latitude = pos.target.latitude
                    longitude = pos.target.longitude
                }
                cameraIdled = true
                requestLocation()
            }
        }
    }

    /**
     * Reads the three fields back. If either coordinate does not parse as a Double (for example an
     * empty field or "12,5"), it returns without saving or finishing and the screen stays open.
     */
    fun returnResult() {
        val newAddress = binding.infoLayout.addressField.text.toString()
        val newLatitude = binding.infoLayout.latitudeField.text.toString()
        val newLongitude = binding.infoLayout.longitudeField.text.toString()
        val latValue = newLatitude.toDoubleOrNull()
        val lonValue = newLongitude.toDoubleOrNull()
        if (latValue == null || lonValue == null) return
        // The save is launched on Dispatchers.IO and is not awaited, so the toast and finish below
        // run before it completes. The prefs receive the raw strings, while the result intent
        // carries the parsed Doubles.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = SaveLocationPrefs(viewModel, newAddress, newLatitude, newLongitude, null)
        )
        AppUtils.showToast(this, getString(R.string.your_address_has_been_changed))
        val resultIntent = Intent().apply {
            putExtra("address", newAddress)
            putExtra("lat", latValue)
            putExtra("lon", lonValue)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Requires location to be non-null, or the !! throws NullPointerException. It reverse geocodes
     * those coordinates off the main thread and reports through MapDataCallback(this, 2).
     */
    fun requestLocation() {
        val latitude = location!!.latitude
        val longitude = location!!.longitude
        val callback = MapDataCallback(this, 2)
        val addresses = ArrayList<String>()
        val geocodeTask = ReverseGeocodeLambda(this, latitude, longitude, this, addresses, callback)
        // Runs the reverse geocoding on the background executor
        GeocoderHelper.doAsync(task = geocodeTask)
    }

    /**
     * A null address is written as an empty field.
     */
    fun fillFields(newAddress: String?, newLatitude: String, newLongitude: String) {
        binding.infoLayout.apply {
            latitudeField.setText(newLatitude)
            longitudeField.setText(newLongitude)
            addressField.setText(newAddress ?: "")
        }

        // Outside edit mode, edit mode is switched on 2000 ms after the fields are filled, so later
        // camera moves pick the location.
        if (!isEditMode) {
            Handler(Looper.getMainLooper()).postDelayed({ isEditMode = true }, 2000)
        }
    }

    /**
     * Requires location to be set whenever the map is ready or address is null, since both paths
     * dereference it. A non-null address is shown as is; a null one falls back to reverse
     * geocoding the location.
     */
    fun updateMap(address: String?) {
        googleMap?.let {
            val latitude = location!!.latitude
            val longitude = location!!.longitude
            // Zoom level 16 is applied together with the move in one animated camera update.
            it.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(latitude, longitude),
                    16f
                )
            )
        }

        address?.let {
            fillFields(address, location?.latitude.toString(), location?.longitude.toString())
        } ?: requestLocation()
    }

    /**
     * A location update through LocationUpdateCallback is started when manual mode is on or
     * addressModel is null; otherwise addressModel's stored coordinates and address seed the
     * screen.
     */
    override fun onLocationPermissionGranted() {
        if (isManualMode) {
            LocationUpdateCallback(this, true, MapDataCallback(this, 3))
        } else {
            addressModel?.let {
                // latLong is split at commas, so "12.97,77.59" gives 12.97 and 77.59. A value
                // without a comma throws IndexOutOfBoundsException, and a non-numeric part throws
                // NumberFormatException.
                val (lat, lon) = it.latLong.split(",").let { coords ->
                    coords[0].toDouble() to coords[1].toDouble()
                }
                location = Location("").apply {
                    latitude = lat
                    longitude = lon
                }
                updateMap(it.address)
            } ?: LocationUpdateCallback(this, true, MapDataCallback(this, 3))
        }
    }

    var googleMap: GoogleMap? = null
    /**
     * Starts at MAP_TYPE_NORMAL and is changed only by the map-type click; it is kept apart from
     * googleMap so the choice survives until the map exists.
     */
    var mapType = GoogleMap.MAP_TYPE_NORMAL
    var addressModel: LocationAddressModel? = null
    var location: Location? = null
    /**
     * Becomes true on the first camera idle handled in edit mode and is never reset in this class.
     */
    var cameraIdled = false
    /**
     * Turned on by the delayed post in fillFields; it gates onCameraIdle.
     */
    var isEditMode = false
    /**
     * Registered in a field initializer, during construction, which meets the rule that
     * registerForActivityResult is called before the activity is started.
     */
    val searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MapSearchResultCallback(this))
}

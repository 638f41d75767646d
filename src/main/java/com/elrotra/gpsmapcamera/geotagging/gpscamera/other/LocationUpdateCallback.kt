/*
 * Requests location updates and forwards each LocationResult to onLocation. Construction builds a
 * high-accuracy request with a 6 s interval and a 3 s fastest interval, and gets the fused
 * provider client. It then starts a location settings check whose success and failure go to
 * SettingsSuccessHandler and TaskFailureListener, each given this callback. The activity is held
 * weakly, and if it is already gone nothing is set up. With stopAfterFirst set, the first
 * delivered result removes this callback from the client's updates.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import functions.UnaryFunction
import listeners.TaskFailureListener
import locationsettings.SettingsSuccessHandler
import java.lang.ref.WeakReference

class LocationUpdateCallback(
    ctx: Activity,
    stopAfterFirst: Boolean,
    val onLocation: UnaryFunction
) : LocationCallback() {
    /**
     * A WeakReference does not keep the activity alive, so get() is read again at each use rather
     * than cached.
     */
    @JvmField val contextRef: WeakReference<Activity> = WeakReference(ctx)
    var locationRequest: LocationRequest? = null
    var locationClient: FusedLocationProviderClient? = null
    /**
     * This field stays false unless init runs with the activity still present, and only then takes
     * the constructor's value.
     */
    var stopAfterFirst: Boolean = false

    init {
        if (contextRef.get() != null) {
            // The field initializer has just set locationRequest to null, so the request is always
            // built during construction.
            if (locationRequest == null) {
                val request = LocationRequest().setInterval(6000L).setFastestInterval(3000L)
                val locationService = contextRef.get()!!.getSystemService(
                    Context.LOCATION_SERVICE
                ) as LocationManager
                if (!locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationService.isProviderEnabled(LocationManager.GPS_PROVIDER)
                }
                locationRequest = request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }
            locationClient = LocationServices.getFusedLocationProviderClient(contextRef.get()!!)
            this.stopAfterFirst = stopAfterFirst
            val locationBuilder = LocationSettingsRequest.Builder()
            // The settings check is made against the same high-accuracy request built above.
            locationRequest?.let { locationBuilder.addLocationRequest(it) }
            val settingsRequest = locationBuilder.build()
            val settingsClient: SettingsClient = LocationServices.getSettingsClient(contextRef.get()!!)
            val task = settingsClient.checkLocationSettings(settingsRequest)
            val successHandler = SettingsSuccessHandler(this, 1)
            task.addOnSuccessListener(
                successHandler
            ).addOnFailureListener(TaskFailureListener(this@LocationUpdateCallback, 24))
        }
    }

    override fun onLocationAvailability(p0: LocationAvailability) {
        super.onLocationAvailability(p0)
    }

    override fun onLocationResult(result: LocationResult) {
        super.onLocationResult(result)
        onLocation.invoke(result)
        // onLocation has already received the result before updates are removed, so the first
        // result still reaches the consumer.
        if (stopAfterFirst) {
            timber.log.Timber.e(null, *arrayOfNulls<Any>(0))
            locationClient?.removeLocationUpdates(this@LocationUpdateCallback)
        }
    }
}

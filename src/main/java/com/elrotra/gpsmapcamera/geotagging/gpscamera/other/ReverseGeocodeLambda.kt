/*
 * Runs on an Anko async context, looking up at most one address for the coordinates with the
 * platform Geocoder in the default locale, then posting to the UI thread. A completed lookup hands
 * its list, which may be null or empty, to AddressResultLambda. An IOException switches to
 * AddressFallbackLambda, and both handlers receive resultList, appContext and onResult.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import android.content.Context
import android.location.Address
import android.location.Geocoder
import org.jetbrains.anko.AnkoAsyncContext as AsyncContext
import org.jetbrains.anko.uiThread
import functions.UnaryFunction
import kotlin.jvm.internal.Lambda
import results.NoValue
import java.io.IOException
import java.util.Locale

class ReverseGeocodeLambda(
    val context: Context,
    val latitude: Double,
    val longitude: Double,
    val appContext: Context,
    val resultList: ArrayList<String>,
    val onResult: UnaryFunction
) : Lambda<Any?>(1), UnaryFunction {
    override fun invoke(obj: Any?): Any? {
        val asyncContext = obj as AsyncContext<*>
        try {
            // context is used to build the Geocoder, while appContext is only passed on to the
            // UI-thread handlers.
            @Suppress("DEPRECATION")
            val fromLocation: List<Address>? = Geocoder(context, Locale.getDefault()).getFromLocation(
                latitude,
                longitude,
                1
            )
            asyncContext.uiThread(
                AddressResultLambda(fromLocation, appContext, resultList, onResult, 0)
            )
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception from the lookup leaves invoke
            // without posting to the UI thread.
            asyncContext.uiThread(AddressFallbackLambda(resultList, appContext, onResult))
        }
        return NoValue.INSTANCE
    }
}

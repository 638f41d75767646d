package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import android.content.Context
import android.location.Address

/**
 * Runs on the main thread after a reverse geocoding (kind 0): appends the first address's place name and full
 * address line (readers take the second entry when there are two), then hands the list to onResult.
 */
class AddressResultLambda(
    val addresses: List<Address>?,
    val context: Context,
    val resultList: ArrayList<String>,
    val onResult: (Any?) -> Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        addresses?.firstOrNull()?.let { address ->
            resultList.add(address.locality ?: address.featureName ?: "")
            address.getAddressLine(0)?.let { resultList.add(it) }
        }
        return onResult(resultList)
    }
}

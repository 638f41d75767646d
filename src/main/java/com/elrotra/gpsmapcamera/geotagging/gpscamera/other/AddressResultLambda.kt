package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import android.content.Context
import android.location.Address
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R

/**
 * Runs on the main thread after a reverse geocoding. Kind 0 appends the first address's place name and full
 * address line (readers take the second entry when there are two); kind 1, after a failed lookup, appends the
 * two fallback labels. Either way the list then goes to onResult.
 */
class AddressResultLambda(
    val addresses: List<Address>?,
    val context: Context,
    val resultList: ArrayList<String>,
    val onResult: (Any?) -> Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        if (kind == 0) {
            addresses?.firstOrNull()?.let { address ->
                resultList.add(address.locality ?: address.featureName ?: "")
                address.getAddressLine(0)?.let { resultList.add(it) }
            }
        } else {
            resultList.add(context.getString(R.string.dash_board))
            resultList.add(context.getString(R.string.camera))
        }
        return onResult(resultList)
    }
}

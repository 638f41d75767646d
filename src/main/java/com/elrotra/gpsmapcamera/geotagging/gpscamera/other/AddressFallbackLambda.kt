package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import android.content.Context
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import functions.UnaryFunction
import results.NoValue

/**
 * Type 0 of the merged MultiActionLambda, moved out: after a failed reverse geocoding, the list
 * (capturedVal1) gets the two fallback labels and goes to the callback (capturedVal3).
 */
class AddressFallbackLambda(val capturedVal1: Any?, val capturedVal2: Any?, val capturedVal3: Any?) : UnaryFunction {
    override fun invoke(obj: Any?): Any? {
        val arrayList = this.capturedVal1 as ArrayList<String>
        val context = this.capturedVal2 as Context
        // The two labels are appended in this order after whatever the list already holds.
        arrayList.add(context.getString(R.string.dash_board))
        arrayList.add(context.getString(R.string.camera))
        (this.capturedVal3 as UnaryFunction).invoke(arrayList)
        return NoValue.INSTANCE
    }
}

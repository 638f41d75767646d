package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import android.app.Activity
import android.content.Intent
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.QrResultScreen

/**
 * Type 1 of the merged MultiActionLambda, moved out: opens the QR result screen with the decoded
 * text (capturedVal2) and the image path (capturedVal3).
 */
class QrResultOpener(val capturedVal1: Any?, val capturedVal2: Any?, val capturedVal3: Any?) {
    fun invoke(z: Boolean) {
        val activity = this.capturedVal1 as Activity
        val intent = Intent(activity, QrResultScreen::class.java)
        val stringExtra: String? = this.capturedVal2 as String?
        val stringExtra2: String? = this.capturedVal3 as String?
        intent.putExtra("qr_result", stringExtra)
        intent.putExtra("qr_result_image", stringExtra2)
        activity.startActivity(intent)
    }
}

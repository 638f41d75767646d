/*
 * invoke returns at once. OpenAdsDetailsAction then runs later on the main dispatcher inside the
 * controller's scope.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDetails
import app.controller.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenAdsDetailsHandler(
    val adsController: CoreController,
    val adUnitId: String
) : (OpenAdsDetails) -> Unit {
    override fun invoke(data: OpenAdsDetails) {
        adsController.scope.launch(Dispatchers.Main) {
            OpenAdsDetailsAction(data, adsController, adUnitId)()
        }
    }
}

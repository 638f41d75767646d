/*
 * Wraps an IkmWidgetAdView as a one-argument function, so each loaded ad passed in is handed to
 * setCcAdView on that view.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlin.jvm.internal.Lambda

class CcAdViewUpdater(
    @JvmField val ccAdView: IkmWidgetAdView
) : Lambda<Unit>(1), (BaseLoadedAdsDto<*>) -> Unit {

    override fun invoke(adsLoaded: BaseLoadedAdsDto<*>) {
        ccAdView.setCcAdView(adsLoaded)
    }
}

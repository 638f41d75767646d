/*
 * Function object that casts its argument to BaseLoadedAdsDto and passes it to the widget's
 * setCcAdView; any other argument, null included, throws.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

class CcAdViewSetter(val view: IkmWidgetAdView) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val loadedAds = p1 as BaseLoadedAdsDto<*>
        view.setCcAdView(loadedAds)
    }
}

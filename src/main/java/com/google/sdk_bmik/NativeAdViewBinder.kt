/*
 * A function object that passes a shown native ad result, which may be null, into the widget view.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

class NativeAdViewBinder(private val view: IkmWidgetAdView) : (BaseLoadedAdsDto<*>?) -> Unit {
    override fun invoke(adShow: BaseLoadedAdsDto<*>?) {
        view.setCcAdView(adShow)
    }
}

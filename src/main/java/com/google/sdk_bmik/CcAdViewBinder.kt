/*
 * Passes the shown-ad argument to the widget view as a loaded-ads dto; a null argument passes
 * through and other types throw.
 */
package com.google.sdk_bmik

import callbacks.AdShownCallback
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

class CcAdViewBinder(
    private val view: IkmWidgetAdView,
) : AdShownCallback {
    override operator fun invoke(ad: Any?) {
        val baseAds = ad as BaseLoadedAdsDto<*>?
        view.setCcAdView(baseAds)
    }
}

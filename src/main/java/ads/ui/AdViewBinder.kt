/*
 * Works as a one-argument callback that takes a loaded ad DTO, wraps the stored listener in a
 * NativeAdCallbackAdapter with mode 0 when id is 0 and mode 1 otherwise, and hands the DTO to the
 * widget view; a null DTO still reaches setCcAdView.
 */
package ads.ui

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import adlistener.AdListener2
import kotlin.jvm.internal.Lambda

class AdViewBinder(
    val callback: AdListener2?,
    val adView: IkmWidgetAdView,
    val id: Int
) : Lambda<Unit>(1), Function1<BaseLoadedAdsDto<*>?, Unit> {

    fun bindAd(dto: BaseLoadedAdsDto<*>?) {
        when (id) {
            0 -> {
                dto?.listener = NativeAdCallbackAdapter(callback, 0)
                adView.setCcAdView(dto)
            }
            else -> {
                dto?.listener = NativeAdCallbackAdapter(callback, 1)
                adView.setCcAdView(dto)
            }
        }
    }

    override fun invoke(p1: BaseLoadedAdsDto<*>?) {
        bindAd(p1)
    }
}

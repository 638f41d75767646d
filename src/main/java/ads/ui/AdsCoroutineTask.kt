package ads.ui

import adlistener.AdListener2
import android.content.Context
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.CoroutineScope

/**
 * The block IkmWidgetAdView.handleAdsLoaded launches on the main thread: the screen's banner
 * config goes through the widget's show-by-type path again (a null config fails the listener).
 */
class AdsCoroutineTask(
    private val listener: AdListener2?,
    private val ads: BannerAdsDto?,
    private val context: Context?,
    private val view: IkmWidgetAdView,
    private val screen: String?,
    private val trackingScreen: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BannerAdsShowLambda(listener, view, context, screen, trackingScreen, AdsLayoutType.NORMAL_LAYOUT).invoke(ads)
    }
}

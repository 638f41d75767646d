package app.screens

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.meltato.android.sdk.widgets.IkmWidgetAdView

/**
 * The onboarding pages' kinds of ads.ui.DispatchLambda (8-11), run once the page's fragment is
 * attached: 8, 9 and 10 fill content pages one, two and three (the work of TaggedCallback tags
 * 4-6), 11 binds the full-screen native ad of the ad page.
 */
class DispatchLambda(@JvmField val target: Any, @JvmField val kind: Int) : (Activity) -> Any {
    override fun invoke(activity: Activity): Any {
        when (kind) {
            8 -> fill(activity, (target as ContentFragmentOne).binding, 2131231992, 2131231995, 300, 2131952388, 2131952385)
            9 -> fill(activity, (target as ContentFragmentTwo).binding, 2131231990, 2131231993, 500, 2131952389, 2131952386)
            10 -> fill(activity, (target as ContentFragmentThree).binding, 2131231991, 2131231994, 500, 2131952390, 2131952387)
            else -> {
                val fragment = target as AdFragment
                val nativeAd = fragment.binding.label as IkmWidgetAdView
                fragment.initFullScreenNativeAd(activity, nativeAd, "onboardingscr_fullscreen", "onboardingscr_fullscreen")
            }
        }
        return Unit
    }

    private fun fill(activity: Activity, p: lottie.parser.ContentBinding, imageOne: Int, imageTwo: Int, size: Int, title: Int, description: Int) {
        Glide.with(p.imageOne as ImageView).load(imageOne).override(size, size).into(p.imageOne as ImageView)
        Glide.with(p.imageTwo as ImageView).load(imageTwo).override(size, size).into(p.imageTwo as ImageView)
        (p.titleText as TextView).text = activity.resources.getString(title)
        (p.descriptionText as TextView).text = activity.resources.getString(description)
    }
}

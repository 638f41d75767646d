/*
 * Fills an onboarding page once its fragment has an activity; kind picks the fragment type that
 * target is cast to. Kinds 8, 9 and 10 load two drawables into the page's images through Glide and
 * set its title and description from the activity's string resources. Any other kind passes the
 * activity and the binding's ad view to the ad fragment's full-screen native ad setup. Target must
 * match kind, or the cast throws a ClassCastException.
 */
package app.screens

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.meltato.android.sdk.widgets.IkmWidgetAdView

/**
 * The onboarding pages' kinds of ads.ui.DispatchLambda (8-11), run once the page's fragment is
 * attached: 8, 9 and 10 fill content pages one, two and three (moved out of the merged
 * TaggedCallback, its tags 4-6), 11 binds the full-screen native ad of the ad page.
 */
class DispatchLambda(@JvmField val target: Any, @JvmField val kind: Int) : (Activity) -> Any {
    override fun invoke(activity: Activity): Any {
        val extra: Any = activity
        when (kind) {
            8 -> {
                val p = (target as ContentFragmentOne).binding
                // The override caps the decoded size at 300 by 300 pixels, while pages two and
                // three use 500 by 500.
                Glide.with(p.imageOne as ImageView).load(2131231992).override(300, 300).into(p.imageOne as ImageView)
                Glide.with(p.imageTwo as ImageView).load(2131231995).override(300, 300).into(p.imageTwo as ImageView)
                // The strings are read from the activity passed in, not from the fragment.
                val context: Context = extra as Activity
                (p.titleText as TextView).setText(context.resources.getString(2131952388))
                (p.descriptionText as TextView).setText(context.resources.getString(2131952385))
            }

            9 -> { val p = (target as ContentFragmentTwo).binding
                Glide.with(p.imageOne as ImageView).load(2131231990).override(500, 500).into(p.imageOne as ImageView)
                Glide.with(p.imageTwo as ImageView).load(2131231993).override(500, 500).into(p.imageTwo as ImageView)
                val context: Context = extra as Activity
                (p.titleText as TextView).setText(context.resources.getString(2131952389))
                (p.descriptionText as TextView).setText(context.resources.getString(2131952386))
            }

            10 -> { val p = (target as ContentFragmentThree).binding
                Glide.with(p.imageTwo as ImageView).load(2131231994).override(500, 500).into(p.imageTwo as ImageView)
                Glide.with(p.imageOne as ImageView).load(2131231991).override(500, 500).into(p.imageOne as ImageView)
                val context: Context = extra as Activity
                (p.titleText as TextView).setText(context.resources.getString(2131952390))
                (p.descriptionText as TextView).setText(context.resources.getString(2131952387))
            }
            else -> {
                val fragment = target as AdFragment
                val nativeAd = fragment.binding.label as IkmWidgetAdView
                // The same placement string is passed for both of the last two arguments.
                fragment.initFullScreenNativeAd(activity, nativeAd, "onboardingscr_fullscreen", "onboardingscr_fullscreen")
            }
        }
        // Every kind returns Unit, so callers get no result from the page setup.
        return Unit
    }
}

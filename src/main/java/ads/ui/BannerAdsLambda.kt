/*
 * Bundles several unrelated one-argument callbacks into one function object; the six constructor
 * slots are untyped, and each branch casts them to the types it needs. Branch 0 forwards to
 * BannerAdsShowLambda. Branch 1 applies a visibility mode to a view, possibly deferring it through
 * the host's transition handler. Branch 2 reloads a gif when its URL changes, branch 3 retints a
 * drawable and reapplies backgrounds, and any other value resizes a slider. Slots that do not
 * match the chosen branch fail with a ClassCastException at the first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager
import binders.DrawableDivBinder
import binders.GifImageBinder
import binders.GifLoadCallback
import binders.GifPlaceholderCallback
import com.meltato.android.sdk.R
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.sdk_bmik.AdLog
import com.yandex.div.core.view2.divs.widgets.DivGifImageView
import com.yandex.div.core.view2.divs.widgets.DivSliderView
import di.ViewComponentImpl
import divview.DivHostView
import divview.TransitionBuilder
import errors.ErrorCollector
import expressions.Expression
import expressions.ExpressionResolver
import extensions.applyDecoration
import extensions.applyVisibleProperties
import json.fields.ColoredDiv
import json.fields.DivBaseModel
import json.fields.GifImageDiv
import json.fields.SizeUnit
import json.fields.TransitionTrigger
import json.fields.VisibilityMode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import adlistener.AdListener2
import slider.SliderSizes
import subscriptions.subscriberOf
import transitions.PendingTransition
import transitions.TransitionHandler
import transitions.VisibilityChange
import units.sizeToPx
import views.DrawableDivView

/**
 * Shared one-argument callback; [branch] selects which of the bound bodies runs.
 */
class BannerAdsLambda(
    val target: Any?,
    val owner: Any?,
    val host: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val branch: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * p1 is the observed value, and its type depends on branch: VisibilityMode for 1, a Number
     * color for 3 and a SizeUnit for the default branch; branch 2 ignores it.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            // A new BannerAdsShowLambda is built on each call with the same six slots, and p1 is
            // passed to it.
            0 -> BannerAdsShowLambda(target, owner, host, first, second, third)(p1)
            1 -> {
                val mode = p1 as VisibilityMode
                val view = target as View
                val div = owner as DivBaseModel
                val resolver = host as ExpressionResolver
                // Visible properties are reapplied for VISIBLE and INVISIBLE but skipped for GONE.
                if (mode != VisibilityMode.GONE) {
                    applyVisibleProperties(view, resolver, div)
                }
                val divView = second as DivHostView
                // Shared flag that is true until this branch first completes; while it is set,
                // hiding a visible view never uses transitionOut, and the branch clears it at the
                // end.
                val firstBind = third as Ref.BooleanRef
                val isFirstBind = firstBind.element
                val transitionHandler = divView.divTransitionHandler
                // Mode ordinals map to View.VISIBLE, View.INVISIBLE and View.GONE.
                val newVisibility = when (mode.ordinal) {
                    0 -> View.VISIBLE
                    1 -> View.INVISIBLE
                    2 -> View.GONE
                    else -> throw NoWhenBranchMatchedException()
                }
                // Any view animation is stopped whenever the target is INVISIBLE or GONE.
                if (mode != VisibilityMode.VISIBLE) {
                    view.clearAnimation()
                }
                // Starts as the view's real visibility but may be replaced below by the latest
                // queued or running change.
                var currentVisibility = view.visibility
                // A null trigger list permits visibility transitions; otherwise VISIBILITY_CHANGE
                // must be in the list.
                val triggers = div.transitionTriggers()
                val transition: Transition?
                if (triggers == null || triggers.contains(TransitionTrigger.VISIBILITY_CHANGE)) {
                    // A pending or running change decides the visibility the view is heading to.
                    val lastChange = TransitionHandler.changesFor(view, transitionHandler.pendingTransitions).lastOrNull()
                        ?: TransitionHandler.changesFor(view, transitionHandler.activeTransitions).lastOrNull()
                    // Example: the view is VISIBLE but a pending change to GONE exists, so
                    // currentVisibility becomes GONE and a request for VISIBLE is treated as an
                    // appearance.
                    if (lastChange != null) {
                        currentVisibility = lastChange.visibility
                    }
                    val transitionBuilder = (divView.viewComponent as ViewComponentImpl)
                        .transitionBuilderProvider.get() as TransitionBuilder
                    // Hidden to visible uses transitionIn with mode 1, and visible to hidden uses
                    // transitionOut with mode 2 except on first bind; either yields null when the
                    // div defines no such transition.
                    transition = if ((currentVisibility == View.INVISIBLE || currentVisibility == View.GONE) &&
                        newVisibility == View.VISIBLE
                    ) {
                        val appearance = div.transitionIn()
                        if (appearance != null) transitionBuilder.createTransition(appearance, 1, resolver) else null
                    } else if ((newVisibility == View.INVISIBLE || newVisibility == View.GONE) &&
                        currentVisibility == View.VISIBLE && !isFirstBind
                    ) {
                        val appearance = div.transitionOut()
                        if (appearance != null) transitionBuilder.createTransition(appearance, 2, resolver) else null
                    } else {
                        // If no direction change applies but a change was queued or running,
                        // transitions under divView are ended before the visibility is set
                        // directly.
                        if (lastChange != null) {
                            TransitionManager.endTransitions(divView)
                        }
                        null
                    }
                    // The created transition is limited to this view.
                    transition?.addTarget(view)
                } else {
                    transition = null
                }
                // With a transition, the new visibility is queued as a VisibilityChange and
                // applied when the pending transitions start; without one it is set at once.
                if (transition != null) {
                    val change = VisibilityChange(newVisibility)
                    transitionHandler.pendingTransitions.add(
                        PendingTransition(transition, view, mutableListOf(change), ArrayList())
                    )
                    // While posted is true, later calls only add to pendingTransitions, so at most
                    // one startPendingTransitions runnable is posted.
                    if (!transitionHandler.posted) {
                        transitionHandler.posted = true
                        transitionHandler.divView.post { transitionHandler.startPendingTransitions() }
                    }
                } else {
                    view.visibility = newVisibility
                }
                // Called whether the change was applied at once or deferred.
                divView.onVisibilityApplied()
                firstBind.element = false
                Unit
            }
            2 -> {
                val binder = target as GifImageBinder
                val view = owner as DivGifImageView
                val divView = host as DivHostView
                val resolver = first as ExpressionResolver
                val div = second as GifImageDiv
                val errorCollector = third as ErrorCollector
                val uri = div.gifUrl.evaluate(resolver) as Uri
                // An unchanged URI skips the whole reload, so repeated evaluation with the same
                // value does nothing.
                if (uri != view.gifUrl) {
                    view.l()
                    // The load started for the previous URI is cancelled before the new
                    // placeholder is shown.
                    view.loadReference?.cancel()
                    val placeholderLoader = binder.placeholderLoader
                    val preview = div.preview
                    // The preview string is null when the div has no preview expression; the
                    // placeholder color is always evaluated.
                    placeholderLoader.applyPlaceholder(
                        view,
                        errorCollector,
                        if (preview != null) preview.evaluate(resolver) as String? else null,
                        (div.placeholderColor.evaluate(resolver) as Number).toInt(),
                        false,
                        GifPlaceholderCallback(view, 0),
                        GifPlaceholderCallback(view, 1)
                    )
                    // The new URI is stored before loading, so a repeat call with it during the
                    // load is skipped by the check above.
                    view.gifUrl = uri
                    val url = uri.toString()
                    val callback = GifLoadCallback(divView, binder, view, 1)
                    val reference = binder.imageLoader.loadImageBytes(url, callback)
                    // The reference is registered with divView and kept on the view, so a later
                    // URL change can cancel it.
                    divView.addLoadReference(reference, view)
                    view.loadReference = reference
                }
                Unit
            }
            3 -> {
                // p1 is the new color; it tints the shared drawable, which is then passed to
                // applyBackgrounds.
                val color = (p1 as Number).toInt()
                val binder = target as DrawableDivBinder
                val view = owner as DrawableDivView
                val div = host as ColoredDiv
                val divView = first as DivHostView
                val resolver = second as ExpressionResolver
                val drawable = third as Drawable
                drawable.setTint(color)
                val baseBinder = binder.baseBinder
                val focus = div.focus
                // The focus background is null when the div has no focus.
                baseBinder.applyBackgrounds(
                    view,
                    divView,
                    div.background,
                    if (focus != null) focus.background else null,
                    resolver,
                    subscriberOf(view),
                    drawable
                )
                applyDecoration(view, div.decoration, resolver)
                Unit
            }
            else -> {
                // Runs for every branch value outside 0 to 3, with p1 as the new size unit.
                val unit = p1 as SizeUnit
                val view: View = target as DivSliderView
                val widthExpression = owner as Expression<*>?
                val heightExpression = host as Expression<*>?
                val sizes = first as SliderSizes
                val resolver = second as ExpressionResolver
                val metrics = third as DisplayMetrics
                // Each present expression is evaluated as a Long and converted to pixels in the
                // new unit; a null expression leaves that dimension unchanged.
                if (widthExpression != null) {
                    val value = (widthExpression.evaluate(resolver) as Number).toLong()
                    sizes.width = sizeToPx(value, unit, metrics)
                }
                if (heightExpression != null) {
                    val value = (heightExpression.evaluate(resolver) as Number).toLong()
                    sizes.height = sizeToPx(value, unit, metrics)
                }
                // requestLayout and invalidate make the slider measure and draw again with the
                // updated sizes.
                view.requestLayout()
                view.invalidate()
                Unit
            }
        }
    }
}

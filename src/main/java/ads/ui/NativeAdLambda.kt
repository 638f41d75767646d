package ads.ui

import com.google.sdk_bmik.TrackingLogger as AdsAnalytics
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adlistener.AdListener2
import app.components.CoroutineBuilders
import app.controller.CoreController
import app.factory.BottomSheetDialogHolder
import app.ui.DeferredTask
import binding.BackgroundBinder
import binding.InputBinder
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.sdk_bmik.AdLog
import div.DivDataItem
import errors.ErrorCallback
import expression.Reference
import expression.Value
import json.fields.BackgroundItem
import json.fields.ExpressionValidator
import json.fields.InputModel
import json.fields.RegexValidator
import resolver.ExpressionResolver
import java.lang.ref.WeakReference
import java.util.regex.PatternSyntaxException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Dispatches on id: 0 loads and shows a native ad into an IkmWidgetAdView, 1 binds background
 * items to a view, and any other id rebuilds input validators. Constructor slots are reused with a
 * different meaning and type per id.
 */
class NativeAdLambda(
    val adView: Any?,
    val holder: Any?,
    val callback: Any?,
    val context: Any?,
    val placementId: Any?,
    val adUnitId: Any?,
    val layout: Any?,
    val id: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Handles every id except 0. The casts depend on id, so a slot passed with the wrong type
     * fails with ClassCastException.
     */
    fun bindResult(p1: Any?) {
        when (id) {
            1 -> {
                val list0 = adView as List<*>?
                val list = if (list0 != null) {
                    val displayMetrics = layout as DisplayMetrics
                    val expressionResolver = adUnitId as ExpressionResolver
                    val mapped = ArrayList<Any?>()
                    for (item in list0 as Iterable<BackgroundItem>) {
                        val div = BackgroundBinder.resolveBackground(context as BackgroundBinder, item, displayMetrics, expressionResolver)
                        mapped.add(div)
                    }
                    mapped
                } else {
                    emptyList()
                }
                val view = holder as View

                // --- Read stored state ---
                var currentData = view.getTag(R.id.div_data_tag)
                // Tags of an unexpected type count as no stored state, which forces a rebuild.
                if (currentData !is List<*>) currentData = null

                var value = view.getTag(R.id.div_view_visibility)
                if (value !is Drawable) value = null

                // List equality is element-wise, so resolved backgrounds that are equal to the
                // stored ones skip rebuilding even when they are new instances.
                val areStringsEqual = currentData == list
                val isPayloadBound = value == callback as Drawable?

                if (!areStringsEqual || !isPayloadBound) {
                    val recyclerView = context as BackgroundBinder
                    val data = placementId as DivDataItem
                    val visibility = callback as Drawable?
                    val result = BackgroundBinder.buildBackground(recyclerView, list, view, data, visibility, adUnitId as ExpressionResolver)

                    BackgroundBinder.applyBackground(recyclerView, view, result)

                    // --- Store Current State ---
                    view.setTag(R.id.div_data_tag, list)
                    view.setTag(R.id.div_extra_data_tag, null)
                    view.setTag(R.id.div_view_visibility, visibility)
                }


            }
            else -> {
                val list = adView as MutableList<Any?>
                // The output list is cleared first, so each call holds only the validators of the
                // current model.
                list.clear()

                // A model with no validators leaves the list empty and runs no validation.
                val list1 = (holder as InputModel).validators
                if (list1 != null) {
                    val inputBinder = callback as InputBinder
                    val expressionResolver = context as ExpressionResolver
                    val errorCallback1 = placementId as ErrorCallback
                    for (item in list1) {
                        val reference = when (item) {
                            is RegexValidator -> {
                                val obj = item.value
                                try {
                                    val str = obj.pattern.evaluate(expressionResolver) as String
                                    val regex = Regex(pattern = str)
                                    val invoke = obj.allowEmpty.evaluate(expressionResolver) as Boolean
                                    val value = Value(regex, invoke)
                                    val dTag = obj.variable
                                    val label = obj.labelId.evaluate(expressionResolver) as String
                                    Reference(value, dTag, label)
                                } catch (e: PatternSyntaxException) {
                                    errorCallback1.report(IllegalArgumentException("Invalid regex pattern '${e.pattern}'", e))
                                    null
                                }
                            }
                            is ExpressionValidator -> {
                                val obj2 = item.value
                                val invoke2 = obj2.allowEmpty.evaluate(expressionResolver) as Boolean
                                // The expression is kept in a DeferredTask rather than evaluated
                                // here.
                                val value2 = Value(invoke2, DeferredTask(7, obj2, expressionResolver))
                                val label2 = obj2.labelId.evaluate(expressionResolver) as String
                                val dTag2 = obj2.variable
                                Reference(value2, dTag2, label2)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (reference != null) {
                            list.add(reference)
                        }
                    }

                    // Validation runs only after every reference is built, against the current
                    // dialog text.
                    for (item in list) {
                        val bottomSheetDialogHolder = adUnitId as BottomSheetDialogHolder
                        val div = layout as DivDataItem
                        InputBinder.validateInput(inputBinder, item as Reference, bottomSheetDialogHolder.text.toString(), bottomSheetDialogHolder, div)
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        // id 0 loads a native ad; every other id is handled by bindResult
        when (id) {
            0 -> {
                val ad = p1 as AdsDetail?
                val adLabel = placementId as String?
                val adViewCustomLayout = adView as IkmWidgetAdView
                adViewCustomLayout.removeAllViews()
                val receivedAd = holder as Ref.ObjectRef<AdsDetail?>
                // A null ad, or an ad with a blank unit id, keeps the previously stored ad, so a
                // bad update falls back to the last good one.
                if (ad != null && !ad.adUnitId(ad.adsNetwork).isBlank()) {
                    receivedAd.element = ad
                }
                val currentAd = receivedAd.element
                if (!currentAd!!.adUnitId(currentAd!!.adsNetwork).isBlank()) {
                    try {
                        // Inflated without a parent. The root is attached explicitly below, once
                        // it is known to be a ViewGroup.
                        val view = LayoutInflater.from(adViewCustomLayout.context).inflate(R.layout.nativa_ads_ikame, null, false)
                        var viewGroup: ViewGroup? = null
                        if (view is ViewGroup) {
                            viewGroup = view
                        }
                        // A root that is not a ViewGroup cannot host the ad, so it is reported as
                        // a load failure.
                        if (viewGroup == null) {
                            AdLog.logDebugIfEnabled("IkmWidgetAdView loadAdFS viewGroup null")
                            (callback as AdListener2).onAdsLoadFail()
                        } else {
                            adViewCustomLayout.addView(viewGroup)
                            // The holder view is stored on the widget as well as added to it.
                            adViewCustomLayout.j = viewGroup

                            val weakReference = WeakReference(context as Context?)
                            val outerContext = weakReference.get()
                            if (outerContext == null) {
                                AdLog.logError("IkmWidgetAdView loadNativeAdsCustom , context null")
                                val adLoadListener = callback as AdListener2?
                                adLoadListener?.onAdsLoadFail()
                            }

                            val shimmerContainer: ViewGroup? = viewGroup.findViewById(R.id.shimmer_container)
                            if (adViewCustomLayout.enableShimmer) {
                                shimmerContainer?.visibility = View.VISIBLE
                                // A shimmer layout id of 0 means there is no placeholder, so the
                                // container is hidden even with shimmer enabled.
                                if (adViewCustomLayout.g == 0) {
                                    shimmerContainer?.visibility = View.GONE
                                } else {
                                    // Old shimmer children are removed so repeated loads do not
                                    // stack placeholders.
                                    shimmerContainer?.removeAllViews()
                                    if (shimmerContainer != null) {
                                        val shimmerView = LayoutInflater.from(outerContext).inflate(adViewCustomLayout.g, null, false)
                                        shimmerContainer.addView(shimmerView)
                                    }
                                }
                            } else {
                                shimmerContainer?.visibility = View.GONE
                            }
                            // Built before the show call, so any exception thrown while starting
                            // the show reaches the listener as a load failure.
                            val failureCallback = FailureCallback(callback as AdListener2?, 0)
                            try {
                                AdsAnalytics.logEvent(
                                    ActionAdsName.NATIVE,
                                    StatusAdsResult.PRE_SHOW,
                                    adLabel,
                                    ActionWithAds.SHOW_ADS,
                                    null
                                )
                                val showCallback = ShowCallback(callback as AdListener2?)
                                AdLog.logError("IkmWidgetAdView loadNativeAdsCustom ,start show")
                                // With no native controller, the safe call skips the show silently
                                // and neither callback fires.
                                CoreController.getInstance().nativeAdsController?.a(
                                    outerContext!!,
                                    viewGroup,
                                    shimmerContainer,
                                    adUnitId as String?,
                                    currentAd,
                                    adLabel,
                                    showCallback,
                                    AdsLayoutType.NORMAL_LAYOUT,
                                    layout as IkmWidgetAdLayout?,
                                    adViewCustomLayout
                                )
                            } catch (e: Exception) {
                                failureCallback()
                                AdLog.logError(
                                    "IkmWidgetAdView loadNativeAdsCustom ,${
                                        CoroutineBuilders.stackTraceOf(e)
                                    }"
                                )
                            }
                        }
                    } catch (e : java.lang.Exception) {
                        AdLog.logDebugIfEnabled(e.message.toString())
                        (callback as AdListener2).onAdsLoadFail()
                    }
                } else {
                    // Reached when the stored ad has a blank unit id.
                    AdLog.logDebugIfEnabled("IkmWidgetAdView loadAdFS default id null")
                    (callback as AdListener2).onAdsLoadFail()
                }
            }
            else -> {
                bindResult(p1)
            }
        }
    }

}

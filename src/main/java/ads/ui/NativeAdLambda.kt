/*
 * Works as a one-argument callback whose untyped constructor values are cast to different types
 * depending on id. Id 0 passes all seven values to FullScreenNativeLambda. Id 1 resolves a list of
 * background items and repaints the holder view only when the resolved list or the drawable
 * differs from what is stored in the view's tags. Any other id rebuilds a caller-owned list of
 * validation references from an input model's validators and checks the current text against each
 * of them.
 */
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
 * Each field's real type depends on id; for example, adView is a background item list for id 1 and
 * a mutable reference list for other ids.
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
                // A tag that is missing or is not a List counts as null, so the comparison fails
                // and the background is rebuilt.
                if (currentData !is List<*>) currentData = null

                var value = view.getTag(R.id.div_view_visibility)
                if (value !is Drawable) value = null

                // List equality is element-wise, so a freshly mapped list whose items equal the
                // stored ones skips the rebuild.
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
                // The list is cleared in place first, so references from an earlier call do not
                // pile up in the caller's list.
                list.clear()

                val list1 = (holder as InputModel).validators
                // With null validators the list stays empty and no validation runs.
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
                                // Unlike the regex case, the expression condition is not evaluated
                                // here; it is wrapped together with the resolver in a
                                // DeferredTask.
                                val value2 = Value(invoke2, DeferredTask(7, obj2, expressionResolver))
                                val label2 = obj2.labelId.evaluate(expressionResolver) as String
                                val dTag2 = obj2.variable
                                Reference(value2, dTag2, label2)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Null references, which come from invalid patterns, are skipped, so the
                        // list holds only usable validators.
                        if (reference != null) {
                            list.add(reference)
                        }
                    }

                    // Validation starts only after the whole list is built, and each reference is
                    // checked against the holder's current text.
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
            // The id itself is not passed on; the other seven values go unchanged to
            // FullScreenNativeLambda.
            0 -> FullScreenNativeLambda(adView, holder, callback, context, placementId, adUnitId, layout)(p1)
            else -> {
                bindResult(p1)
            }
        }
    }

}

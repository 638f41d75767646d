/*
 * One function object carries up to three captured values and a lambdaType code, and each invoke
 * dispatches on that code to one small job. Most types evaluate div expressions and apply the
 * result to a view: orientation, size, font size, letter spacing, line height, tab title height,
 * decoration or tab paging. Type 14 walks query rows and collects the keys of records the filter
 * accepts. Type 15 and the default path call a callback with capturedVal1 and send any
 * UndeliveredElementException to a coroutine context handler. What each slot holds depends
 * entirely on the type, so every construction must pair the matching values with its code.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import android.content.Context
import android.database.Cursor
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import binding.ItemBinding
import channels.ChannelMarkers
import channels.ChannelState
import collectionutils.CollectionUtils
import java.util.Objects
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import com.yandex.div.core.view2.divs.widgets.DivLinearLayout
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView
import com.yandex.div.internal.widget.tabs.TabView
import continuations.ExecutionContext
import coroutineutils.CoroutineUtils
import delivery.DeliveryUtils
import divmodel.ContainerSpec
import divmodel.DecorationSpec
import divmodel.FlagsSpec
import divmodel.ItemSpec
import divmodel.Orientation
import divmodel.SizeUnit
import divmodel.SizeValue
import divmodel.TabTitleStyle
import divmodel.TabsSpec
import divmodel.TextSpec
import divmodel.TextStyleSpec
import divwidgets.DecorationHelper
import divwidgets.StyledTextView
import divwidgets.TabsLayout
import divwidgets.WrapContainerLayout
import expressions.ExpressionResolver
import expressions.ExpressionSource
import filters.RecordFilter
import functions.UnaryFunction
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.internal.UndeliveredElementException
import paths.ItemPath
import ranges.IntInterval
import results.NoValue
import sqlite.QueryResult
import storage.CursorRecord
import storage.Database
import viewutils.ViewUtils

class MultiActionLambda : Lambda<Any?>, UnaryFunction {
    /**
     * Every method branches on this code, and codes without an explicit branch fall into that
     * method's else branch.
     */
    val lambdaType: Int
    val capturedVal1: Any?
    val capturedVal2: Any?
    val capturedVal3: Any?

    constructor(lambdaType: Int, capturedVal1: Any?, capturedVal2: Any?, callback: UnaryFunction) : super(1) {
        this.lambdaType = lambdaType
        this.capturedVal3 = callback
        this.capturedVal1 = capturedVal1
        this.capturedVal2 = capturedVal2
    }

    /**
     * This constructor takes the type second and stores the three values in slot order, for types
     * whose third slot holds a view, spec or resolver.
     */
    constructor(capturedVal1: Any?, lambdaType: Int, capturedVal2: Any?, capturedVal3: Any?) : super(1) {
        this.lambdaType = lambdaType
        this.capturedVal1 = capturedVal1
        this.capturedVal2 = capturedVal2
        this.capturedVal3 = capturedVal3
    }

    /**
     * This constructor is fixed to type 14, and it places the filter in capturedVal3 and the
     * result set in capturedVal2, which is where the type-14 branch reads them.
     */
    constructor(database: Database, filter: RecordFilter, set: LinkedHashSet<*>) : super(1) {
        this.lambdaType = 14
        this.capturedVal1 = database
        this.capturedVal3 = filter
        this.capturedVal2 = set
    }

    /**
     * Type 2 drives a DivLinearLayout and every other type a WrapContainerLayout. Both get 0 when
     * ViewUtils.isHorizontal says the captured container spec is horizontal under the resolver,
     * and 1 otherwise; the value is re-derived from the spec, not taken from the argument.
     */
    fun applyOrientation(orientation: Orientation) {
        when (this.lambdaType) {
            2 -> {
                (this.capturedVal1 as DivLinearLayout).setOrientation(if (ViewUtils.isHorizontal(
                        this.capturedVal2 as ContainerSpec,
                        this.capturedVal3 as ExpressionResolver
                    )
                ) 0 else 1)
                return
            }

            else -> {
                (this.capturedVal1 as WrapContainerLayout).setWrapDirection(if (ViewUtils.isHorizontal(
                        this.capturedVal2 as ContainerSpec,
                        this.capturedVal3 as ExpressionResolver
                    )
                ) 0 else 1)
                return
            }
        }
    }

    /**
     * Each branch re-evaluates its captured expressions through the resolver, and obj is passed
     * through from invoke but not read.
     */
    fun handleChange(obj: Any?) {
        when (this.lambdaType) {
            5 -> {
                val flagsSpec = this.capturedVal1 as FlagsSpec
                val firstFlag = flagsSpec.firstFlag
                val resolver = this.capturedVal2 as ExpressionResolver
                // Packs three booleans into a bit mask with first = 1, second = 2 and third = 4;
                // for example, first and third true gives 1 or 4 = 5.
                var flags: Int = if (firstFlag.evaluate(resolver) as Boolean) 1 else 0
                if (flagsSpec.secondFlag.evaluate(resolver) as Boolean) {
                    flags = flags or 2
                }
                val i: Int =
                    if (flagsSpec.thirdFlag.evaluate(resolver) as Boolean) flags or 4 else flags
                (this.capturedVal3 as UnaryFunction).invoke(i)
            }

            7 -> {
                val textStyle = this.capturedVal1 as TextStyleSpec
                val fontSize = textStyle.fontSize
                val resolver = this.capturedVal2 as ExpressionResolver
                val j: Long = (fontSize.evaluate(resolver) as Number).toLong()
                // The shift leaves 0 or -1 only when the value fits in an Int; for example,
                // 3_000_000_000 shifts to 1 and is clamped to Int.MAX_VALUE.
                val j2: Long = j shr 31
                // Clamp the long font size into the Int range
                val i2: Int =
                    if (j2 != 0L && j2 != -1L) if (j > 0) Int.MAX_VALUE else Int.MIN_VALUE else j.toInt()
                val textView: TextView = this.capturedVal3 as StyledTextView
                ViewUtils.applyFontSize(
                    textView,
                    i2, textStyle.fontSizeUnit.evaluate(resolver) as SizeUnit
                )
                // Dividing the spacing by the clamped font size expresses it relative to the font
                // size, which is the em unit setLetterSpacing takes.
                textView.setLetterSpacing((textStyle.letterSpacing.evaluate(resolver) as Number).toDouble()
                    .toFloat() / i2)
            }

            10 -> {
                val tabsSpec = this.capturedVal1 as TabsSpec
                val titleStyle = tabsSpec.titleStyle
                val paddings = titleStyle.paddings
                val lineHeight = titleStyle.lineHeight
                // Without an explicit line height, it is estimated as font size × 1.3 and
                // truncated; for example, 16 gives 20.8, which becomes 20.
                val l1: Long =
                    if (lineHeight != null) (lineHeight.evaluate(this.capturedVal2 as ExpressionResolver) as Number).toLong() else ((titleStyle.fontSize.evaluate(
                        this.capturedVal2 as ExpressionResolver
                    ) as Number).toFloat() * 1.3f).toLong()
                val top = paddings.top
                val resolver = this.capturedVal2 as ExpressionResolver
                val l2: Long =
                    (top.evaluate(resolver) as Number).toLong() + l1
                val l3: Long =
                    (paddings.bottom.evaluate(resolver) as Number).toLong() + l2
                val titlePaddings = tabsSpec.titlePaddings
                val l4: Long =
                    (titlePaddings.top.evaluate(resolver) as Number).toLong() + l3
                // Total height is line height plus the style's top and bottom paddings plus the
                // tab title top and bottom paddings; for example, 20 + 4 + 4 + 8 + 8 = 44, which
                // ViewUtils.toPx then converts with the display metrics.
                val l5: Long =
                    (titlePaddings.bottom.evaluate(resolver) as Number).toLong() + l4
                val tabTitlesLayoutView: View = this.capturedVal3 as TabTitlesLayoutView
                val displayMetrics: DisplayMetrics =
                    tabTitlesLayoutView.resources.displayMetrics
                val layoutParams = tabTitlesLayoutView.layoutParams
                // The new height is written into the view's existing layout params object.
                layoutParams.height = ViewUtils.toPx(l5, displayMetrics)
            }

            11 -> {
                val titleStyle = this.capturedVal1 as TabTitleStyle
                val fontSize = titleStyle.fontSize
                val resolver = this.capturedVal2 as ExpressionResolver
                val j2: Long =
                    (fontSize.evaluate(resolver) as Number).toLong()
                // This is the same Int clamp as type 7.
                val j3: Long = j2 shr 31
                // Clamp the long font size into the Int range
                val i3: Int =
                    if (j3 != 0L && j3 != -1L) if (j2 > 0) Int.MAX_VALUE else Int.MIN_VALUE else j2.toInt()
                val textView: TextView = this.capturedVal3 as TabView
                val fontSizeUnit = titleStyle.fontSizeUnit
                ViewUtils.applyFontSize(
                    textView, i3,
                    fontSizeUnit.evaluate(resolver) as SizeUnit
                )
                textView.setLetterSpacing(
                    (titleStyle.letterSpacing.evaluate(resolver) as Number).toDouble()
                        .toFloat() / i3
                )
                // Unlike type 7, type 11 also sets line height, passing null to applyLineHeight
                // when the style defines none.
                val lineHeight = titleStyle.lineHeight
                ViewUtils.applyLineHeight(
                    textView,
                    if (lineHeight != null) lineHeight.evaluate(resolver) as Long? else null,
                    fontSizeUnit.evaluate(resolver) as SizeUnit
                )
            }

            12 -> {
                val decorationHelper = this.capturedVal1 as DecorationHelper
                val decorationSpec: DecorationSpec = this.capturedVal2 as DecorationSpec
                decorationHelper.update(this.capturedVal3 as ExpressionResolver, decorationSpec)
                // The invalidate makes the view redraw with the decoration values just updated.
                decorationHelper.view.invalidate()
            }

            else -> {
                (this.capturedVal3 as UnaryFunction).invoke(
                    (this.capturedVal1 as ExpressionSource).evaluate(
                        this.capturedVal2 as ExpressionResolver
                    )
                )
            }
        }
    }

    /**
     * Type 9 toggles tab paging (type 1 moved to QrResultOpener).
     */
    fun invoke(z: Boolean) {
        // Every type that reaches here takes the else branch. true passes an empty set, so no page
        // is disabled; false disables scrolling on the interval 0..items.size - 1.
        when (this.lambdaType) {
            else -> {
                val divTabsAdapter = (this.capturedVal1 as TabsLayout).getDivTabsAdapter()
                // Nothing happens while the tabs layout has no adapter.
                if (divTabsAdapter != null) {
                    val lastIndex = (this.capturedVal3 as TabsSpec).items.size - 1
                    val pages: Set<Int> =
                        if (z) LinkedHashSet() else CollectionUtils.toMutableSet(IntInterval(0, lastIndex))
                    divTabsAdapter.pager.setDisabledScrollPages(pages)
                }
            }
        }
    }

    /**
     * Neither branch reads the throwable; it only triggers delivery of capturedVal1.
     */
    fun invoke(th: Throwable?) {
        when (this.lambdaType) {
            15 -> {
                // Delivery is skipped when the captured element is the ChannelMarkers.SENTINEL
                // object, compared by identity.
                if (this.capturedVal1 !== ChannelMarkers.SENTINEL) {
                    val elementCallback: UnaryFunction = (this.capturedVal2 as ChannelState).elementCallback
                    val exception: UndeliveredElementException? =
                        DeliveryUtils.invokeCatching(elementCallback, this.capturedVal1, null)
                    if (exception != null) {
                        CoroutineUtils.handleException((this.capturedVal3 as kotlinx.coroutines.selects.SelectInstance<*>).context as ExecutionContext, exception)
                    }
                }
            }

            else -> {
                // The default path does the same delivery, but with the callback and context
                // captured directly in slots 3 and 2.
                val callback = this.capturedVal3 as UnaryFunction
                val context = this.capturedVal2 as ExecutionContext
                val exception: UndeliveredElementException? =
                    DeliveryUtils.invokeCatching(
                        callback,
                        this.capturedVal1, null
                    )
                if (exception != null) {
                    CoroutineUtils.handleException(context, exception)
                }
            }
        }
    }

    /**
     * Every branch returns NoValue.INSTANCE, whatever its job.
     */
    override fun invoke(obj: Any?): Any? {
        when (this.lambdaType) {
            // Type 9 goes through invoke(Boolean).
            2 -> applyOrientation(obj as Orientation)
            3 -> applyOrientation(obj as Orientation)
            // Type 4 resolves the size value to pixels using the view group's display metrics and
            // the resolver, then hands the result to the callback.
            4 -> {
                val sizeValue = obj as SizeValue
                val callback = this.capturedVal3 as UnaryFunction
                val displayMetrics: DisplayMetrics =
                    (this.capturedVal1 as ViewGroup).resources.displayMetrics
                callback.invoke(
                    ViewUtils.resolveSize(
                        sizeValue, displayMetrics,
                        this.capturedVal2 as ExpressionResolver
                    )
                )
            }

            // These types ignore obj and re-evaluate their captured expressions in handleChange.
            5, 7, 10, 11, 12, 13 -> handleChange(obj)


            // Type 6 binds the passed view to the captured item spec at the captured item path.
            6 -> {
                val view = obj as View
                (this.capturedVal1 as ItemBinding).viewBinder.bindView(
                    view,
                    (this.capturedVal2 as ItemSpec),
                    this.capturedVal3 as ItemPath
                )
            }

            // Type 8 takes the new line height as a number and applies it in the text spec's font
            // size unit.
            8 -> {
                val longValue: Long = (obj as Number).toLong()
                ViewUtils.applyLineHeight(
                    this.capturedVal1 as DivLineHeightTextView,
                    longValue, (this.capturedVal2 as TextSpec).fontSizeUnit.evaluate(this.capturedVal3 as ExpressionResolver) as SizeUnit
                )
            }

            9 -> invoke(obj as Boolean)

            14 -> {
                val queryResult = obj as QueryResult
                val cursor: Cursor = queryResult.cursor()
                // An empty result skips the loop, and moveToFirst must also succeed before any row
                // is read.
                if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                    do {
                        // A new CursorRecord wraps each row. The filter decides whether its key
                        // joins the set, and a duplicate key leaves the set unchanged.
                        val record = CursorRecord(this.capturedVal1 as Database, cursor)
                        if ((this.capturedVal3 as UnaryFunction).invoke(record) as Boolean) {
                            (this.capturedVal2 as MutableSet<Any?>).add(record.key)
                        }
                        // processed is set after the filter runs, on rejected rows as well as
                        // accepted ones.
                        record.processed = true
                    } while (cursor.moveToNext())
                }
            }

            // Type 15 and every unlisted code go through invoke(Throwable?), so obj must be null
            // or a Throwable or the cast fails.
            15 -> invoke(obj as Throwable?)
            else -> invoke(obj as Throwable?)
        }
        return NoValue.INSTANCE
    }
}

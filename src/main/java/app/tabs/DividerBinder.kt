/*
 * A callback that reapplies one tab setting, passing listener along. With kind 0 it applies the
 * divider params to the owner's divider. With any other kind it applies the title params to the
 * owner's title layout. The argument is ignored.
 */
package app.tabs

import app.factory.TabsHolder
import kotlin.Function1 as ResultCallback
import json.fields.DividerConfig
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Intrinsics
import wb.f_2

class DividerBinder(
    val owner: TabsHolder,
    val config: DividerConfig,
    val listener: f_2,
    val kind: Int
) : Lambda<Any?>(1), ResultCallback<Any?, Any?> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> Intrinsics.applyDividerParams(owner.divider, config.dividerParams, listener)
            else -> Intrinsics.applyTitleParams(owner.titleLayout, config.titleParams, listener)
        }
    }
}

/*
 * Computes the four intrinsic sizes for a MultiContentMeasurePolicy, whose children arrive as a
 * list of groups rather than one flat list. Each function wraps every measurable of every group in
 * a DefaultIntrinsicMeasurable tagged with min or max and width or height, keeping the grouping.
 * It then runs the policy's measure inside an IntrinsicsMeasureScope built from the caller's scope
 * and layout direction, and reads one dimension of the result. Height queries bound only the width
 * by w, and width queries bound only the height by h.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

fun MultiContentMeasurePolicy.multiContentMaxIntrinsicHeight(
    measureScope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    w: Int
): Int {
    // The caller's layout direction is passed on, so right-to-left content is measured here the
    // same way as in a real layout pass.
    val intrinsicsMeasureScope = IntrinsicsMeasureScope(
        measureScope,
        measureScope.layoutDirection
    )
    // The nested map keeps the order and size of each group. For example, groups of 3 and 1
    // children stay as lists of 3 and 1, and an empty group stays empty, so the policy sees the
    // same slots it gets when it really measures.
    val intrinsicMeasurables = measurables.map { list ->
        list.map {
            DefaultIntrinsicMeasurable(
                it,
                IntrinsicMinMax.Max,
                IntrinsicWidthHeight.Height
            )
        }
    }
    // Only maxWidth is given, so minWidth and minHeight stay 0 and maxHeight stays unbounded; the
    // policy is asked how tall it gets when it is no wider than w.
    val constraints = Constraints(maxWidth = w)
    return intrinsicsMeasureScope.measure(
        intrinsicMeasurables,
        constraints
    ).height
}

fun MultiContentMeasurePolicy.multiContentMaxIntrinsicWidth(
    measureScope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    h: Int
): Int {
    val intrinsicsMeasureScope = IntrinsicsMeasureScope(
        measureScope,
        measureScope.layoutDirection
    )
    val intrinsicMeasurables = measurables.map { list ->
        list.map {
            DefaultIntrinsicMeasurable(
                it,
                IntrinsicMinMax.Max,
                IntrinsicWidthHeight.Width
            )
        }
    }
    // The counterpart of the height case: only maxHeight is bounded, so the returned width is
    // measured with unbounded maxWidth and zero minimums.
    val constraints = Constraints(maxHeight = h)
    return intrinsicsMeasureScope.measure(
        intrinsicMeasurables,
        constraints
    ).width
}

fun MultiContentMeasurePolicy.multiContentMinIntrinsicHeight(
    measureScope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    w: Int
): Int {
    val intrinsicsMeasureScope = IntrinsicsMeasureScope(
        measureScope,
        measureScope.layoutDirection
    )
    val intrinsicMeasurables = measurables.map { list ->
        list.map {
            DefaultIntrinsicMeasurable(
                it,
                IntrinsicMinMax.Min,
                IntrinsicWidthHeight.Height
            )
        }
    }
    val constraints = Constraints(maxWidth = w)
    return intrinsicsMeasureScope.measure(
        intrinsicMeasurables,
        constraints
    ).height
}

fun MultiContentMeasurePolicy.multiContentMinIntrinsicWidth(
    measureScope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    h: Int
): Int {
    val intrinsicsMeasureScope = IntrinsicsMeasureScope(
        measureScope,
        measureScope.layoutDirection
    )
    val intrinsicMeasurables = measurables.map { list ->
        list.map {
            DefaultIntrinsicMeasurable(
                it,
                IntrinsicMinMax.Min,
                IntrinsicWidthHeight.Width
            )
        }
    }
    val constraints = Constraints(maxHeight = h)
    return intrinsicsMeasureScope.measure(
        intrinsicMeasurables,
        constraints
    ).width
}

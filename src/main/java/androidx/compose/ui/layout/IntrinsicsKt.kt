package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

/**
 * Maximum intrinsic height of the layout measured by this [MeasurePolicy]: each of the
 * [measurables] is wrapped as a max-height intrinsic measurable and the layout is measured
 * with a max width of [w].
 */
fun MeasurePolicy.measureMaxIntrinsicHeight(
    measureScope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    w: Int
): Int {
    // The scope carries the caller's layout direction, so a policy that arranges children
    // differently for right-to-left content reports the matching size.
    val intrinsicsMeasureScope = IntrinsicsMeasureScope(
        measureScope,
        measureScope.layoutDirection
    )
    // Each child is wrapped so the policy's ordinary measure code can run unchanged. When it
    // measures a wrapped child, it gets back that child's max intrinsic height rather than a real
    // measurement.
    val intrinsicMeasurables = measurables.map {
        DefaultIntrinsicMeasurable(
            it,
            IntrinsicMinMax.Max,
            IntrinsicWidthHeight.Height
        )
    }
    // Only maxWidth is bounded. Min sizes are 0 and maxHeight is Constraints.Infinity, so height
    // stays free; for example, w = 200 gives width 0..200 and height 0..Infinity.
    val constraints = Constraints(maxWidth = w)
    // Only the height of the result is read; the layout's placement block is not invoked here.
    return intrinsicsMeasureScope.measure(
        intrinsicMeasurables,
        constraints
    ).height
}

/**
 * Maximum intrinsic width of the layout measured by this [MeasurePolicy]: each of the
 * [measurables] is wrapped as a max-width intrinsic measurable and the layout is measured
 * with a max height of [h].
 */
fun MeasurePolicy.measureMaxIntrinsicWidth(
    measureScope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    h: Int
): Int {
    val intrinsicsMeasureScope = IntrinsicsMeasureScope(
        measureScope,
        measureScope.layoutDirection
    )
    // Each child reports its max intrinsic width, so the policy's own sizing logic decides the
    // total width.
    val intrinsicMeasurables = measurables.map {
        DefaultIntrinsicMeasurable(
            it,
            IntrinsicMinMax.Max,
            IntrinsicWidthHeight.Width
        )
    }
    // Height is capped at h while width stays unbounded (0..Infinity), so the width the policy
    // reports is the intrinsic answer.
    val constraints = Constraints(maxHeight = h)
    return intrinsicsMeasureScope.measure(
        intrinsicMeasurables,
        constraints
    ).width
}

/**
 * Minimum intrinsic height of the layout measured by this [MeasurePolicy]: each of the
 * [measurables] is wrapped as a min-height intrinsic measurable and the layout is measured
 * with a max width of [w].
 */
fun MeasurePolicy.measureMinIntrinsicHeight(
    measureScope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    w: Int
): Int {
    val intrinsicsMeasureScope = IntrinsicsMeasureScope(
        measureScope,
        measureScope.layoutDirection
    )
    // The min variants differ from the max ones only in the IntrinsicMinMax passed to each
    // wrapper; the constraints are built the same way.
    val intrinsicMeasurables = measurables.map {
        DefaultIntrinsicMeasurable(
            it,
            IntrinsicMinMax.Min,
            IntrinsicWidthHeight.Height
        )
    }
    val constraints = Constraints(maxWidth = w)
    return intrinsicsMeasureScope.measure(
        intrinsicMeasurables,
        constraints
    ).height
}

/**
 * Minimum intrinsic width of the layout measured by this [MeasurePolicy]: each of the
 * [measurables] is wrapped as a min-width intrinsic measurable and the layout is measured
 * with a max height of [h].
 */
fun MeasurePolicy.measureMinIntrinsicWidth(
    measureScope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    h: Int
): Int {
    val intrinsicsMeasureScope = IntrinsicsMeasureScope(
        measureScope,
        measureScope.layoutDirection
    )
    val intrinsicMeasurables = measurables.map {
        DefaultIntrinsicMeasurable(
            it,
            IntrinsicMinMax.Min,
            IntrinsicWidthHeight.Width
        )
    }
    // For example, h = 50 gives width 0..Infinity and height 0..50.
    val constraints = Constraints(maxHeight = h)
    return intrinsicsMeasureScope.measure(
        intrinsicMeasurables,
        constraints
    ).width
}

/**
 * Maximum intrinsic height of the layout measured by this [MeasurePolicy];
 * delegates to [measureMaxIntrinsicHeight].
 */
fun MeasurePolicy.maxIntrinsicHeight(
    measureScope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    w: Int
) = measureMaxIntrinsicHeight(measureScope, measurables, w)

/**
 * Minimum intrinsic height of the layout measured by this [MeasurePolicy];
 * delegates to [measureMinIntrinsicHeight].
 */
fun MeasurePolicy.minIntrinsicHeight(
    measureScope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    w: Int
) = measureMinIntrinsicHeight(measureScope, measurables, w)

/**
 * Minimum intrinsic width of the layout measured by this [MeasurePolicy];
 * delegates to [measureMinIntrinsicWidth].
 */
fun MeasurePolicy.minIntrinsicWidth(
    measureScope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    h: Int
) = measureMinIntrinsicWidth(measureScope, measurables, h)

/**
 * Maximum intrinsic width of the layout measured by this [MeasurePolicy];
 * delegates to [measureMaxIntrinsicWidth].
 */
fun MeasurePolicy.maxIntrinsicWidth(
    measureScope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    h: Int
) = measureMaxIntrinsicWidth(measureScope, measurables, h)

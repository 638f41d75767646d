/*
 * Sends an APS adapter performance event. When a result is present, it stamps the builder with the
 * current wall-clock time as the adapter end time, adds the correlation id and passes the builder
 * to ApsMetrics.
 */
package com.google.sdk_bmik;

import com.amazon.aps.shared.ApsMetrics;
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder;
import com.amazon.aps.shared.metrics.model.ApsMetricsResult;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApsMetricsReporter {

    public static void reportMetrics(
            ApsMetricsResult result,
            ApsMetricsPerfEventModelBuilder metricsBuilder,
            String correlationId
    ) {

        Intrinsics.checkNotNullParameter(metricsBuilder, "metricsBuilder");
        Intrinsics.checkNotNullParameter(correlationId, "correlationId");

        // A null result sends nothing and leaves the builder untouched, although builder and id
        // are still null-checked first.
        if(result != null) {
            metricsBuilder.withAdapterEndTime(result, System.currentTimeMillis());
            metricsBuilder.withCorrelationId(correlationId);
            ApsMetrics.Companion.adapterEvent(null, metricsBuilder);
        }
    }
}

// Stand-in for Amazon Publisher Services' ApsMetricsPerfEventModelBuilder (no registry serves the APS SDK):
// collects the timings of one adapter call.
package com.amazon.aps.shared.metrics;

import com.amazon.aps.shared.metrics.model.ApsMetricsResult;

public class ApsMetricsPerfEventModelBuilder {
    private long adapterStartTime;
    private long adapterEndTime;
    private ApsMetricsResult result;
    private String correlationId;

    public ApsMetricsPerfEventModelBuilder withAdapterStartTime(long time) {
        adapterStartTime = time;
        return this;
    }

    public ApsMetricsPerfEventModelBuilder withAdapterEndTime(ApsMetricsResult result, long time) {
        this.result = result;
        adapterEndTime = time;
        return this;
    }

    public ApsMetricsPerfEventModelBuilder withCorrelationId(String correlationId) {
        this.correlationId = correlationId;
        return this;
    }

    @Override
    public String toString() {
        return "adapter " + result + " " + (adapterEndTime - adapterStartTime) + " ms, correlation " + correlationId;
    }
}

// Stand-in for Amazon Publisher Services' ApsMetricsResult (no registry serves the APS SDK).
package com.amazon.aps.shared.metrics.model;

public enum ApsMetricsResult {
    Success,
    Failure
}

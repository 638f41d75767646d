// Stand-in for Amazon Publisher Services' ApsMetrics (no registry serves the APS SDK): metrics go to the log only.
package com.amazon.aps.shared;

import android.util.Log;

import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder;

public final class ApsMetrics {
    public static final Companion Companion = new Companion();

    private ApsMetrics() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void adapterEvent(String eventName, ApsMetricsPerfEventModelBuilder builder) {
            Log.d("ApsMetrics", eventName + " " + builder);
        }
    }
}

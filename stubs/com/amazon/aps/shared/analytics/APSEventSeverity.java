// Stand-in for Amazon Publisher Services' APSEventSeverity (no registry serves the APS SDK).
package com.amazon.aps.shared.analytics;

public enum APSEventSeverity {
    FATAL
}

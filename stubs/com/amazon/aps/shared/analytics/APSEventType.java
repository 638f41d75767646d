// Stand-in for Amazon Publisher Services' APSEventType (no registry serves the APS SDK).
package com.amazon.aps.shared.analytics;

public enum APSEventType {
    EXCEPTION
}

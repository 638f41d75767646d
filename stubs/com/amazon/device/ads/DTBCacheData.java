// Stand-in for Amazon Publisher Services' DTBCacheData (no registry serves the APS SDK): a cached bid request
// and, once it answered, its response. The stand-in's bids never fail with an error of their own.
package com.amazon.device.ads;

public final class DTBCacheData {
    private final String requestId;
    private Object adResponse;

    public DTBCacheData(String requestId, Object adResponse) {
        this.requestId = requestId;
        this.adResponse = adResponse;
    }

    public String getRequestId() {
        return requestId;
    }

    public Object getAdResponse() {
        return adResponse;
    }

    public void setAdResponse(Object adResponse) {
        this.adResponse = adResponse;
    }

    public boolean isBidRequestFailed() {
        return false;
    }
}

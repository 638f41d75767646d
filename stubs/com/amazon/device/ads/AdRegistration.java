// Stand-in for Amazon Publisher Services' AdRegistration (no registry serves the APS SDK): registration does
// nothing but remember the network info, and the bid cache is a plain map. No bid is ever made.
package com.amazon.device.ads;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class AdRegistration {
    private static final AdRegistration INSTANCE = new AdRegistration();
    private static final ConcurrentHashMap<String, DTBCacheData> ADMOB_CACHE = new ConcurrentHashMap<>();
    private static DTBAdNetworkInfo adNetworkInfo;

    private AdRegistration() {
    }

    public static AdRegistration getInstance(String appKey, Context context) {
        return INSTANCE;
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
        adNetworkInfo = info;
    }

    public static DTBCacheData getAdMobCache(String requestId) {
        return requestId == null ? null : ADMOB_CACHE.get(requestId);
    }

    public static void addAdMobCache(String requestId, DTBCacheData data) {
        if (requestId != null && data != null) {
            ADMOB_CACHE.put(requestId, data);
        }
    }

    public static void removeAdMobCache(String requestId) {
        if (requestId != null) {
            ADMOB_CACHE.remove(requestId);
        }
    }
}

/*
 * Process-wide store of small ad settings kept in a named SharedPreferences file, plus a check on
 * whether a saved purchase removes ads. The single instance lives in a static field: getInstance
 * creates it through the holder and opens the preferences, and each static helper reads that field
 * and throws if no instance exists yet. Writers build an editor and apply it; readers fall back
 * when the preferences were never opened. hasRemoveAdsPurchase compares saved IAP packages'
 * product ids with an id list from IkmSdkUtils, kept in a short time-stamped cache.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltato.android.sdk.model.dto.SdkIapPackageDto;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;

import java.util.ArrayList;
import java.util.List;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp.Companion;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class RemoteConfigStore {
    /**
     * Null until the holder or getInstanceWithoutContext creates it. While it is null, every
     * static helper throws.
     */
    public static RemoteConfigStore instance;
    /**
     * Single holder whose synchronized getInstance guards creation of the instance.
     */
    public static final FirebaseRemoteConfigHolder instanceProvider = new FirebaseRemoteConfigHolder();

    /**
     * Null until initPreferences runs with a context. While null, writes are skipped and reads
     * fall back.
     */
    public SharedPreferences preferences;
    // Time of the last read and the product ids that remove ads
    public Pair productCache;

    public RemoteConfigStore() {
        // Time zero with an empty list means the first check is never under 50 seconds old against
        // a real clock, so the first call always reads a fresh list.
        this.productCache = new Pair(0L, EmptyList.INSTANCE);
    }

    /** The store, created and its preferences opened on first use. */
    public static RemoteConfigStore getInstance(Context context) {
        return instanceProvider.getInstance(context);
    }

    /**
     * Requires the instance to exist, otherwise it throws. Opens the file only once, so a later
     * call with another context keeps the first handle. Mode 0 is Context.MODE_PRIVATE.
     */
    public static void initPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        RemoteConfigStore instance = RemoteConfigStore.instance;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        if (instance.preferences == null) {
            instance.preferences = context.getSharedPreferences("common_sdk_ads_app_sf", 0);
        }
    }

    /**
     * If preferences are not open, the write is dropped without error. apply updates memory at
     * once and writes to disk in the background.
     */
    public static void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences;
        SharedPreferences.Editor editor = null;
        if ((preferences = getPreferences()) != null) {
            editor = preferences.edit();
        }
        if (editor != null) {
            editor.putBoolean(key, value);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * Removes the stored IAP package entry; does nothing when preferences were never opened.
     */
    public static void removeIapPackage() {
        SharedPreferences preferences;
        SharedPreferences.Editor editor = null;
        if ((preferences = getPreferences()) != null) {
            editor = preferences.edit();
        }
        if (editor != null) {
            SharedPreferences.Editor removed = editor.remove("sdk_iap_package");
            if (removed != null) {
                removed.apply();
            }
        }
    }

    public static void putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences;
        SharedPreferences.Editor editor = null;
        if ((preferences = getPreferences()) != null) {
            editor = preferences.edit();
        }
        if (editor != null) {
            editor.putLong(key, value);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * Returns null when the store exists but initPreferences has not run; throws when no store
     * exists.
     */
    public static SharedPreferences getPreferences() {
        RemoteConfigStore instance = RemoteConfigStore.instance;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return instance.preferences;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences;
        return ((preferences = getPreferences()) != null) ? preferences.getBoolean(key, defaultValue) : defaultValue;
    }

    public static void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences preferences;
        SharedPreferences.Editor editor = null;
        if ((preferences = getPreferences()) != null) {
            editor = preferences.edit();
        }
        if (editor != null) {
            editor.putString(key, value);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    public static long getLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences;
        return ((preferences = getPreferences()) != null) ? preferences.getLong(key, defaultValue) : defaultValue;
    }

    /**
     * Unlike the boolean and long readers, this returns an empty string instead of defaultValue
     * before initPreferences. With open preferences, a missing key and a null default also give an
     * empty string.
     */
    public static String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = getPreferences();
        String value = (preferences != null) ? preferences.getString(key, defaultValue) : null;
        return value != null ? value : "";
    }

    /**
     * Returns false before the application instance exists. Otherwise it returns true as soon as
     * any saved package's product id is in the cached or freshly read list.
     */
    public final boolean hasRemoveAdsPurchase() {
        Companion companion = MyApp.Companion;
        boolean z = false;
        if (companion.getInstance() == null) {
            return false;
        } else {
            // Example: the cache was written at 1,000,000 ms with an empty list. A call at
            // 1,030,000 ms is 30,000 ms later, under 50,000, so the empty list is reused. A
            // non-empty list is read again on every call.
            long currentTime = System.currentTimeMillis();
            List playIds;
            // The cached id list is reused only while it is under 50 seconds old and empty
            if (currentTime - ((Number) this.productCache.getFirst()).longValue() < 50000L && ((List) this.productCache.getSecond()).isEmpty()) {
                AdLog.logDebugIfEnabled("cache_cache isRemoveShowAds:use cache");
                playIds = (List) this.productCache.getSecond();
            } else {
                // The application instance is checked again; if it is absent, an empty list is
                // read and cached instead.
                if (companion.getInstance() != null) {
                    ArrayList arrayList = new ArrayList();
                    playIds = arrayList;
                    arrayList.addAll(IkmSdkUtils.getStringList("sdk_other_product_id_will_remove_ads"));
                } else {
                    playIds = new ArrayList();
                }

                // The new list is stored with the current time, so the 50-second window starts
                // again from this call.
                this.productCache = new Pair(currentTime, playIds);
            }

            // An empty id list, or no saved packages, leaves the result false.
            for (Object iapPackage : AdsPrefs2.getIapPackageList()) {
                if (playIds.contains(((SdkIapPackageDto) iapPackage).getProductId())) {
                    z = true;
                    break;
                }
            }

            return z;
        }
    }
}

/*
 * Provides the shared state for native ad loaders: a list of loaded ad DTOs, a ready flag, a
 * loading flag and a coroutine scope for subclasses. A timeout guards the loading flag.
 * setLoadingAds(true) posts a one-minute Runnable on a lazily created Handler, and if loading is
 * not cleared first, onTimeout sets it back to false. The loading, creating and showing hooks come
 * from subclasses, and only hasLoadedAd must be implemented.
 */
package com.google.sdk_bmik;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;
import com.meltato.android.sdk.model.dto.SdkMediationDetail;
import com.meltato.android.sdk.widgets.IkmNativeAdView;
import com.meltato.android.sdk.widgets.IkmWALF;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class BaseNativeAds {
    /**
     * A plain ArrayList with no locking, so add, remove and the duplicate check assume callers
     * stay on one thread. getItems returns this same list, not a copy.
     */
    public final ArrayList<BaseLoadedAdsDto> loadedItems = new ArrayList<>();
    /**
     * Changed only through setReady; this class itself never acts on it.
     */
    public boolean ready;
    /**
     * The Handler comes from MainHandlerProvider3.INSTANCE on the first getHandler call. Every use
     * here checks for null before posting or removing.
     */
    public final kotlin.Lazy handlerLazy = kotlin.LazyKt.lazy(MainHandlerProvider3.INSTANCE);
    /**
     * Mirrors the last value given to setLoadingAds, including the false written when the timeout
     * fires.
     */
    public boolean loadingAds;
    /**
     * Runs on the main dispatcher with a SupervisorJob, so one failing child coroutine does not
     * cancel the scope or its other children. Nothing in this class cancels the scope.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    /**
     * 60000 ms, which is 60 seconds between setLoadingAds(true) and the automatic reset.
     */
    public final long timeoutMillis = 60000;
    /**
     * One Runnable instance is kept so removeCallbacks can match the exact object that postDelayed
     * queued; a new lambda on each call could never be removed.
     */
    public final Runnable timeoutRunnable = () -> onTimeout(this);

    public abstract boolean hasLoadedAd();

    // The members below are not implemented by every native loader; by default they do nothing
    // and return null.
    public BaseLoadedAdsDto<?> getBestLoadedAd() {
        return null;
    }

    public void loadBannerAds(Context activity, AdStateController adsListener, AdLoadListener loadListener, AdsDetail adsDetail, String screen, String trackingScreen) {
    }

    public NativeAdView createSquareNativeAdView(Context context, NativeAd unifiedNativeAd, String placementData, IkmWALF adLayout) {
        return null;
    }

    public NativeAdView createWidgetNativeAdView(Context context, NativeAd unifiedNativeAd, String placementData, IkmWidgetAdLayout adLayout) {
        return null;
    }

    public NativeAdView createNativeAdViewForLayout(IkmWidgetAdLayout currentLayout, NativeAd unifiedNativeAd, IkmWidgetAdLayout adLayout, Context context, AdsDetail adDetail) {
        return null;
    }

    public NativeAdView createPorNativeAdView(Context context, NativeAd unifiedNativeAd, String placementData, IkmWALF adLayout) {
        return null;
    }

    public void loadMediationAds3(Context activity, SdkMediationDetail mediationDetail) {
    }

    public void showNativeAdsFull(Context activity, ViewGroup group, String screen, String trackingScreen, IkmWidgetAdLayout adLayout, IkmWidgetAdView adView, AdsDetail adsDetail, AdStateController adsListener, AdLoadListener mAdsListener) {
    }

    public BaseLoadedAdsDto<?> showNativeAdsByAdView(Context activity, ViewGroup group, String screen, AdsDetail adsDetail, IkmWidgetAdLayout adLayout, AdStateController adsListener, AdLoadListener mAdsListener, IkmNativeAdView adView, boolean autoNext) {
        return null;
    }

    public void showNativeExitAd(Activity activity, ViewGroup group, AdsLayoutType layoutType, AdLoadListener mAdsListener) {
    }

    public void showWidgetNativeAds(Context activity, ViewGroup group, String screen, String trackingScreen, IkmWidgetAdLayout adLayout, IkmWidgetAdView adView, AdsDetail adsDetail, AdStateController adsListener, AdLoadListener mAdsListener) {
    }

    public BaseLoadedAdsDto<?> showWidgetAds(Context activity, ViewGroup group, String screen, String trackingScreen, IkmWidgetAdLayout adView, AdsDetail adsDetail, AdStateController adsListener, AdLoadListener mAdsListener) {
        return null;
    }

    /* Same as setLoadingAds, as its load callbacks name it. */
    public final void setLoading(boolean z) {
        setLoadingAds(z);
    }

    /* Arms or clears the loading timeout and records the loading state. */
    public final void setLoadingAds(boolean z) {
        // A log line is written for every call, whether it sets or clears the flag.
        AdLog.log("BaseNativeAds BaseNativeAds: set OnAdsLoading=", z);
        if (z) {
            Handler handler = getHandler();
            if (handler != null) {
                // Removing before posting makes a repeated true restart the window rather than
                // queue a second timeout. With true at t=0 s and again at t=20 s, the reset fires
                // at t=80 s.
                handler.removeCallbacks(this.timeoutRunnable);
            }
            Handler handler2 = getHandler();
            if (handler2 != null) {
                handler2.postDelayed(this.timeoutRunnable, this.timeoutMillis);
            }
        } else {
            Handler handler3 = getHandler();
            if (handler3 != null) {
                // Clearing the flag also drops any pending timeout, so a finished load is not
                // reset later.
                handler3.removeCallbacks(this.timeoutRunnable);
            }
        }
        // Written after the handler work, and even when the handler is null; then no timeout is
        // armed, yet the flag still changes.
        this.loadingAds = z;
    }

    public final ArrayList<BaseLoadedAdsDto> getItems() {
        return this.loadedItems;
    }

    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    /* True when more than one loaded item has the given priority. */
    public final boolean hasDuplicatePriority(int i) {
        // Collects the matches only to count them. With priorities [1, 2, 2] and i=2 the count is
        // 2, so the result is true; one match or none gives false.
        ArrayList matching = new ArrayList();
        for (Object item : this.loadedItems) {
            if (((BaseLoadedAdsDto) item).getPriority() == i) {
                matching.add(item);
            }
        }
        return matching.size() > 1;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final void removeItem(BaseLoadedAdsDto baseLoadedAdsDto) {
        // A null item is rejected with an exception before the list is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseLoadedAdsDto, "item");
        // ArrayList.remove(Object) matches by equals and removes only the first match; an item
        // that is not there leaves the list unchanged.
        this.loadedItems.remove(baseLoadedAdsDto);
    }

    public final void addItem(BaseLoadedAdsDto baseLoadedAdsDto) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseLoadedAdsDto, "item");
        // Duplicates are not checked, so the same item can appear twice; hasDuplicatePriority then
        // counts it twice.
        this.loadedItems.add(baseLoadedAdsDto);
    }

    /**
     * Runs from the handler once the 60 s have passed without a false. setLoadingAds(false) clears
     * the flag and removes queued callbacks, and cancelTimeout then logs and removes them once
     * more.
     */
    public static final void onTimeout(BaseNativeAds nativeAdsManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeAdsManager, "this$0");
        nativeAdsManager.setLoadingAds(false);
        nativeAdsManager.cancelTimeout();
    }

    public final void setReady(boolean z) {
        this.ready = z;
    }

    public final CoroutineScope getScope() {
        return this.scope;
    }

    /**
     * Only removes the pending timeout and leaves loadingAds as it is; use setLoadingAds(false) to
     * clear the flag as well.
     */
    public final void cancelTimeout() {
        AdLog.logDebugIfEnabled("BaseNativeAds BaseNativeAds: set OnAdsLoading=false");
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.timeoutRunnable);
        }
    }
}

/*
 * Shared state and sizing helpers for banner loaders: two lists of loaded banner items, four flags
 * for loading and collapse showing, and timeout runnables run on a lazily created handler.
 * Subclasses supply hasLoadedAd and showBannerWithReload and override whichever load, fetch and
 * show hooks they use. setAdsLoading, setCollapseAdsLoading and setCollapseAdsShowing each arm
 * their runnable when set true and remove it when set false. The static handle* methods each clear
 * or cancel one of these for a given instance. The two size helpers turn the screen width into dp
 * and fall back to fixed AdMob sizes when the metrics are zero or reading them throws.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;
import com.google.android.gms.ads.AdSize;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.ads2.TaskDispatcher;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseBannerAds {
    /**
     * Written through setAdsLoading (or setLoading), which also arms or removes its timeout;
     * assigning the field directly leaves any pending timeout as it was.
     */
    public boolean adsLoading;
    public boolean otherAdsLoading;
    public boolean collapseAdsLoading;
    public boolean collapseAdsShowing;
    /**
     * Items may repeat, and hasMultipleAdsWithPriority is how two items of one priority show up.
     */
    public final ArrayList<BaseLoadedAdsDto> loadedAds = new ArrayList<>();
    public final ArrayList<BaseLoadedAdsDto> otherAds = new ArrayList<>();
    /**
     * The handler is built on the first getHandler call. Every use checks it for null, and with no
     * handler the flags are still written but no timeout is armed.
     */
    public final Lazy handlerLazy = LazyKt.lazy(MainHandlerProvider2.INSTANCE);
    /**
     * 60000 ms is 60 s, used by the ads-loading and collapse-loading timeouts; the
     * collapse-showing timeout uses a fixed 2000 ms instead.
     */
    public final long timeoutMillis = 60000L;
    /**
     * Each runnable is made once per instance, so removeCallbacks, which matches by identity,
     * finds the one posted earlier. The four differ only in the index passed.
     */
    public final Runnable adsLoadingTimeoutTask = new TaskDispatcher(this, 0);
    public final Runnable otherAdsLoadingTimeoutTask = new TaskDispatcher(this, 1);
    public final Runnable collapseLoadingTimeoutTask = new TaskDispatcher(this, 2);
    public final Runnable collapseShowingTimeoutTask = new TaskDispatcher(this, 3);

    public abstract boolean hasLoadedAd();

    public abstract void showBannerWithReload(Context mContext, ViewGroup viewGroup, String screenName, String trackingScreenName, long autoReloadTime, AdsDetail adsDetail, AdStateController adsStateListener, AdLoadListener mAdsListener);

    // The members below are AdMob-only (BannerAdsMob); by default they do nothing.
    public void loadBannerAd(Context mContext, AdStateController adsStateListener, AdLoadListener bannerLoadListener, AdsDetail adsDetail, String screenName, String trackingScreenName) {
    }

    public void loadBannerAdOrBid(Context mContext, AdStateController adsStateListener, AdLoadListener bannerLoadListener, AdsDetail adsDetail, String screenName, String trackingScreenName) {
    }

    public void loadBidBannerAd(Context mContext, AdsDetail adsDetail, AdStateController adsStateListener, EmptyNativeAdListener adsLoadListener) {
    }

    public void showBannerAds(Context mContext, ViewGroup viewGroup, String screenName, AdsDetail adsDetail, AdStateController adsStateListener, AdLoadListener mAdsListener) {
    }

    public void showCollapseAds(Context mContext, ViewGroup viewgroup, AdStateController adsStateListener, AdLoadListener adsLoadListener, AdsDetail adsDetail, String screenName, String trackingScreenName) {
    }

    public void fetchAdsCollapseParallel(Context mContext, AdStateController adsStateListener, ArrayList<AdsFloorDetail> listAdsFloor, AdLoadListener adsLoadListener, AdSize adSize) {
    }

    public void fetchAdsParallel(Context mContext, String screenName, AdStateController adsStateListener, ArrayList<AdsFloorDetail> listAdsFloor, AdLoadListener adsLoadListener) {
    }

    public void fetchAdsSequentIterator(Iterator<AdsFloorDetail> iterator, Context mContext, String screenName, String trackingScreenName, AdLoadListener adsLoadListener, AdStateController adsStateListener) {
    }

    public void fetchAdsSequent(Context mContext, String screenName, AdStateController adsStateListener, ArrayList<AdsFloorDetail> listAdsFloor, String trackingScreenName, AdLoadListener adsLoadListener) {
    }

    public void fetchAdsCollapseSequent(Context mContext, AdStateController adsStateListener, ArrayList<AdsFloorDetail> listAdsFloor, AdLoadListener adsLoadListener, AdSize adSize) {
    }

    /**
     * Width in dp is widthPixels / density, truncated by the int cast. For example, 1080 px at
     * density 2.75 gives 392.7, so 392 dp, and AdMob picks the anchored height for that width in
     * the current orientation.
     */
    public static AdSize getAdaptiveBannerSize(Context activity) {
        AdSize adaptiveAdSize;
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            Display display = CoreController2.getDisplay(activity);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // From API 30 the system resources' metrics are used, and the display is read only
            // when their density is zero. Below 30, a fresh all-zero DisplayMetrics is filled from
            // the display, and it stays zero if there is no display.
            if (Build.VERSION.SDK_INT >= 30) {
                displayMetrics = Resources.getSystem().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "getSystem().displayMetrics");
                if ((displayMetrics.density == 0.0f) && display != null) {
                    display.getMetrics(displayMetrics);
                }
            } else if (display != null) {
                display.getMetrics(displayMetrics);
            }
            float f = displayMetrics.density;
            float f2 = displayMetrics.widthPixels;
            // A zero width or density would divide by zero or ask for a zero-width ad, so the
            // standard 320x50 BANNER is returned.
            if ((f2 == 0.0f) || f == 0.0f) {
                adaptiveAdSize = AdSize.BANNER;
                Intrinsics.checkNotNullExpressionValue(adaptiveAdSize, "BANNER");
            } else {
                adaptiveAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (f2 / f));
                Intrinsics.checkNotNullExpressionValue(adaptiveAdSize, "getCurrentOrientationAnc\u2026AdSize(activity, adWidth)");
            }
            return adaptiveAdSize;
        } catch (Exception e) {
            AdSize BANNER = AdSize.BANNER;
            Intrinsics.checkNotNullExpressionValue(BANNER, "BANNER");
            return BANNER;
        }
    }

    /**
     * Uses the same width in dp with the caller's height: 392 dp and height 250 give AdSize(392,
     * 250). Zero metrics still fall back to BANNER, but an exception falls back to
     * MEDIUM_RECTANGLE.
     */
    public static AdSize getInlineBannerSize(int height, Context activity) {
        AdSize inlineAdaptiveBanner;
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            Display display = CoreController2.getDisplay(activity);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 30) {
                displayMetrics = Resources.getSystem().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "getSystem().displayMetrics");
                if ((displayMetrics.density == 0.0f) && display != null) {
                    display.getMetrics(displayMetrics);
                }
            } else if (display != null) {
                display.getMetrics(displayMetrics);
            }
            float f = displayMetrics.density;
            float f2 = displayMetrics.widthPixels;
            if ((f2 == 0.0f) || f == 0.0f) {
                inlineAdaptiveBanner = AdSize.BANNER;
                Intrinsics.checkNotNullExpressionValue(inlineAdaptiveBanner, "BANNER");
            } else {
                inlineAdaptiveBanner = new AdSize((int) (f2 / f), height);
            }
            return inlineAdaptiveBanner;
        } catch (Exception e) {
            AdSize MEDIUM_RECTANGLE = AdSize.MEDIUM_RECTANGLE;
            Intrinsics.checkNotNullExpressionValue(MEDIUM_RECTANGLE, "MEDIUM_RECTANGLE");
            return MEDIUM_RECTANGLE;
        }
    }

    /**
     * Appends without checking for an existing equal item.
     */
    public final void addLoadedAd(BaseLoadedAdsDto item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.loadedAds.add(item);
    }

    public final ArrayList<BaseLoadedAdsDto> getLoadedAds() {
        return this.loadedAds;
    }

    /**
     * ArrayList.remove drops only the first equal item; an absent item leaves the list unchanged.
     */
    public final void removeLoadedAd(BaseLoadedAdsDto item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.loadedAds.remove(item);
    }

    public final void addOtherAd(BaseLoadedAdsDto item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.otherAds.add(item);
    }

    public final void removeOtherAd(BaseLoadedAdsDto item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.otherAds.remove(item);
    }

    /**
     * Counts the items whose priority equals the argument. The result is true only at two or more,
     * so an empty list or a single match gives false.
     */
    public final boolean hasMultipleAdsWithPriority(int priority) {
        Iterable loadedAds = this.loadedAds;
        ArrayList result = new ArrayList();
        for (Object element$iv : loadedAds) {
            if (((BaseLoadedAdsDto) element$iv).getPriority() == priority) {
                result.add(element$iv);
            }
        }
        return result.size() > 1;
    }

    public final ArrayList<BaseLoadedAdsDto> getOtherAds() {
        return this.otherAds;
    }

    /* Same as setAdsLoading, as its load callbacks name it. */
    public final void setLoading(boolean isLoading) {
        setAdsLoading(isLoading);
    }

    /**
     * Removing before posting leaves at most one pending timeout: a second true restarts the 60 s
     * window rather than adding a runnable, and false removes it.
     */
    public final void setAdsLoading(boolean isLoading) {
        AdLog.log("BaseBannerAds : set OnAdsLoading=", isLoading);
        if (isLoading) {
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.adsLoadingTimeoutTask);
            }
            Handler handler2 = getHandler();
            if (handler2 != null) {
                handler2.postDelayed(this.adsLoadingTimeoutTask, this.timeoutMillis);
            }
        } else {
            Handler handler3 = getHandler();
            if (handler3 != null) {
                handler3.removeCallbacks(this.adsLoadingTimeoutTask);
            }
        }
        this.adsLoading = isLoading;
    }

    public final void resetOtherAdsLoading() {
        this.otherAdsLoading = false;
    }

    /**
     * Follows the same pattern with the collapse-loading runnable. Parallel floor callbacks such
     * as BannerCollapseLoadCheck end collapse loading through here with false, which also removes
     * the pending timeout.
     */
    public final void setCollapseAdsLoading(boolean isLoading) {
        AdLog.log("BaseBannerAds : set mOnCollapseAdsLoading=", isLoading);
        if (isLoading) {
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.collapseLoadingTimeoutTask);
            }
            Handler handler2 = getHandler();
            if (handler2 != null) {
                handler2.postDelayed(this.collapseLoadingTimeoutTask, this.timeoutMillis);
            }
        } else {
            Handler handler3 = getHandler();
            if (handler3 != null) {
                handler3.removeCallbacks(this.collapseLoadingTimeoutTask);
            }
        }
        this.collapseAdsLoading = isLoading;
    }

    /**
     * Collapse showing gets a 2 s window instead of the 60 s used for loading, and setting it true
     * again restarts that window.
     */
    public final void setCollapseAdsShowing(boolean isShowing) {
        AdLog.log("BaseBannerAds : set mOnCollapseAdsShowing=", isShowing);
        if (isShowing) {
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.collapseShowingTimeoutTask);
            }
            Handler handler2 = getHandler();
            if (handler2 != null) {
                handler2.postDelayed(this.collapseShowingTimeoutTask, 2000L);
            }
        } else {
            Handler handler3 = getHandler();
            if (handler3 != null) {
                handler3.removeCallbacks(this.collapseShowingTimeoutTask);
            }
        }
        this.collapseAdsShowing = isShowing;
    }

    public final boolean isCollapseAdsShowing() {
        return this.collapseAdsShowing;
    }

    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    /**
     * Removes only the pending other-ads runnable; otherAdsLoading keeps its value, and
     * resetOtherAdsLoading is what clears it.
     */
    public final void cancelOtherAdsLoadingTimeout() {
        AdLog.logDebugIfEnabled("BaseBannerAds : set OtherAdsLoading=false");
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.otherAdsLoadingTimeoutTask);
        }
    }

    /**
     * These are static, so a runnable can reach the instance it was built with. Passing false to
     * the setter also removes the same runnable from the handler, which has no effect once it has
     * run.
     */
    public static final void handleAdsLoadingTimeout(BaseBannerAds sink) {
        sink.setAdsLoading(false);
    }

    public static final void handleOtherAdsTimeout(BaseBannerAds sink) {
        sink.cancelOtherAdsLoadingTimeout();
    }

    public static final void handleCollapseLoadingTimeout(BaseBannerAds sink) {
        sink.setCollapseAdsLoading(false);
    }

    public static final void handleCollapseShowingTimeout(BaseBannerAds sink) {
        sink.setCollapseAdsShowing(false);
    }
}

/*
 * Records ad lifecycle events for one ad slot by sending each one to
 * TrackingLogger.trackAdsAction. Each event carries the slot's fixed actionAdsName, a status, a
 * load or show action, and the current screen, ad name and extra value. Those last three are
 * mutable fields shared by every tracking method. Each call may overwrite them, but an argument
 * for which le.k_2.c2 returns true is ignored and the earlier value is sent again. The public
 * methods are final, and the subclasses shown only fix constructor arguments. Loading events
 * (START_LOAD, LOAD_FAIL, LOADED) go under LOAD_ADS, and all others go under SHOW_ADS.
 */
package com.google.sdk_bmik;


import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.StatusAdsResult;

public abstract class AdsTracker extends AdsBase {

    /**
     * Screen label sent with every event; any tracking call replaces it unless le.k_2.c2 returns
     * true for the new value.
     */
    public String trackingScreen;

    /**
     * Fixed per tracker; the only value the tracking calls never change.
     */
    public final ActionAdsName actionAdsName;

    public String adsName;

    /**
     * May be null: the constructor does not check it, and the tracking methods skip a null
     * extraValue argument instead of storing it.
     */
    public String extraValue;

    /**
     * trackingScreen, actionAdsName and adsName must be non-null, or the checks throw before any
     * field is assigned.
     */
    public AdsTracker(String trackingScreen, ActionAdsName actionAdsName, String adsName, String extraValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionAdsName, "actionAdsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        this.trackingScreen = trackingScreen;
        this.actionAdsName = actionAdsName;
        this.adsName = adsName;
        this.extraValue = extraValue;
    }

    /**
     * Reports START_LOAD under LOAD_ADS; unlike the other methods, it takes no extraValue
     * argument.
     */
    public final void startLoad(String adsName, String trackingScreen) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // Each argument replaces its field only when le.k_2.c2 returns false for it; otherwise the
        // value from an earlier call or from the constructor is kept.
        if (!le.k_2.c2(adsName)) {
            this.adsName = adsName;
        }
        if (!le.k_2.c2(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!le.k_2.c2("")) {
            this.extraValue = "";
        }
        // Sends the fields rather than the arguments, so the event reflects the updates made just
        // above.
        TrackingLogger.trackAdsAction(this.actionAdsName, StatusAdsResult.START_LOAD, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsName, this.extraValue);
    }

    /**
     * Reports CLOSE under SHOW_ADS. Example: a tracker built with adsName "a" that gets
     * trackClose("b", screen, null) stores "b" if c2 returns false for it, and the null extraValue
     * leaves the stored value unchanged.
     */
    public final void trackClose(String adsName, String trackingScreen, String extraValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        if (!le.k_2.c2(adsName)) {
            this.adsName = adsName;
        }
        if (!le.k_2.c2(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        // Null is tested first, so c2 never receives null; a null extraValue keeps the previous
        // one.
        if (!(extraValue == null || le.k_2.c2(extraValue))) {
            this.extraValue = extraValue;
        }
        TrackingLogger.trackAdsAction(this.actionAdsName, StatusAdsResult.CLOSE, this.trackingScreen, ActionWithAds.SHOW_ADS, this.adsName, this.extraValue);
    }

    /**
     * Reports IMPRESSION under SHOW_ADS, with the same field update rules as trackClose.
     */
    public final void trackImpression(String adsName, String trackingScreen, String extraValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        if (!le.k_2.c2(adsName)) {
            this.adsName = adsName;
        }
        if (!le.k_2.c2(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!(extraValue == null || le.k_2.c2(extraValue))) {
            this.extraValue = extraValue;
        }
        TrackingLogger.trackAdsAction(this.actionAdsName, StatusAdsResult.IMPRESSION, this.trackingScreen, ActionWithAds.SHOW_ADS, this.adsName, this.extraValue);
    }

    /**
     * Reports LOAD_FAIL under LOAD_ADS.
     */
    public final void trackLoadFail(String adsName, String trackingScreen, String extraValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        if (!le.k_2.c2(adsName)) {
            this.adsName = adsName;
        }
        if (!le.k_2.c2(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!(extraValue == null || le.k_2.c2(extraValue))) {
            this.extraValue = extraValue;
        }
        TrackingLogger.trackAdsAction(this.actionAdsName, StatusAdsResult.LOAD_FAIL, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsName, this.extraValue);
    }

    /**
     * Reports LOADED under LOAD_ADS.
     */
    public final void trackLoaded(String adsName, String trackingScreen, String extraValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        if (!le.k_2.c2(adsName)) {
            this.adsName = adsName;
        }
        if (!le.k_2.c2(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!(extraValue == null || le.k_2.c2(extraValue))) {
            this.extraValue = extraValue;
        }
        TrackingLogger.trackAdsAction(this.actionAdsName, StatusAdsResult.LOADED, this.trackingScreen, ActionWithAds.LOAD_ADS, this.adsName, this.extraValue);
    }

    /**
     * Reports SHOW_FAIL under SHOW_ADS.
     */
    public final void trackShowFail(String adsName, String trackingScreen, String extraValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        if (!le.k_2.c2(adsName)) {
            this.adsName = adsName;
        }
        if (!le.k_2.c2(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!(extraValue == null || le.k_2.c2(extraValue))) {
            this.extraValue = extraValue;
        }
        TrackingLogger.trackAdsAction(this.actionAdsName, StatusAdsResult.SHOW_FAIL, this.trackingScreen, ActionWithAds.SHOW_ADS, this.adsName, this.extraValue);
    }

    /**
     * Reports SHOWED under SHOW_ADS.
     */
    public final void trackShowed(String adsName, String trackingScreen, String extraValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        if (!le.k_2.c2(adsName)) {
            this.adsName = adsName;
        }
        if (!le.k_2.c2(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!(extraValue == null || le.k_2.c2(extraValue))) {
            this.extraValue = extraValue;
        }
        TrackingLogger.trackAdsAction(this.actionAdsName, StatusAdsResult.SHOWED, this.trackingScreen, ActionWithAds.SHOW_ADS, this.adsName, this.extraValue);
    }

    /**
     * Reports CLICKED under SHOW_ADS.
     */
    public final void trackClicked(String adsName, String trackingScreen, String extraValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsName, "adsName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        if (!le.k_2.c2(adsName)) {
            this.adsName = adsName;
        }
        if (!le.k_2.c2(trackingScreen)) {
            this.trackingScreen = trackingScreen;
        }
        if (!(extraValue == null || le.k_2.c2(extraValue))) {
            this.extraValue = extraValue;
        }
        TrackingLogger.trackAdsAction(this.actionAdsName, StatusAdsResult.CLICKED, this.trackingScreen, ActionWithAds.SHOW_ADS, this.adsName, this.extraValue);
    }
}

/*
 * Coordinates interstitial full-screen ads across three loaders: the MAX loader held in maxLoader,
 * plus an AdMob loader and an Ad Manager loader that are built lazily on first use. Loading starts
 * in loadFullAds, which asks the core controller for mediation and floor configs and then calls
 * loadInAppFullAds to load from the network named in fullAdsDto. loadFullFirstAds does the same
 * for the start-up ad from a dto passed by the caller. showFullAds walks a fixed priority chain of
 * cached ads, shows the first one available and, on most branches, requests a fresh load
 * afterwards. Two main-thread timers of 60 seconds are kept: one runs while adsShowing is true,
 * the other while a load is pending.
 */
package com.google.sdk_bmik;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import callbacks.AdsShowCallback;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.meltato.android.sdk.model.dto.FullAdsDetails;
import com.meltato.android.sdk.model.dto.FullAdsDto;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.ScreenAds;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.controller.CoreController;

public final class InterAdsController {

    /**
     * Receives load and show-failure events; the constructor stores the CoreInterstitialCallback
     * given to it here.
     */
    public final AdsAnalyticsTracker listener;
    /**
     * Network and unit ids for in-app loads; while it is null, loadInAppFullAds does nothing
     * except cancel the reset timer.
     */
    @Nullable
    public FullAdsDto fullAdsDto;

    /**
     * Taken from AdsConfigManagerProvider; its interstitialAd field is the cached MAX ad that
     * every readiness check in this class queries with isReady.
     */
    public final AdsConfigManager maxLoader;

    /**
     * Holds the caller's callback for a MAX ad about to be shown; in this class only showFullAds
     * writes it, and it does so just before calling showAd.
     */
    @Nullable
    public AdsShowCallback showCallback;
    /**
     * Both loaders are built by their factories on the first getAdmobLoader or getGamLoader call,
     * and each factory is given this controller.
     */
    public final @NotNull Lazy admobLoaderLazy;
    public final @NotNull Lazy gamLoaderLazy;

    /**
     * Posted 60 seconds after setAdsShowing(true) and removed by setAdsShowing(false).
     */
    public @NotNull
    final ReloadRunnable showingTimeoutTask;

    /**
     * Posted 60 seconds after setResetTimeout(true) and removed by setResetTimeout(false).
     */
    public @NotNull
    final LoadAdsRunnable resetTimeoutTask;
    /**
     * In this class it is only ever removed, by cancelClearTask; nothing here posts it.
     */
    public final @NotNull ReloadAdsRunnable clearShowingTask;

    /**
     * Lazily supplies the Handler from MainHandlerProvider5; every caller checks for null, so a
     * null handler silently skips all timer work.
     */
    @NotNull
    public final Lazy handlerLazy;
    /**
     * Written through setAdsShowing; while it is true, loadFullFirstAds fails at once.
     */
    public boolean adsShowing;
    /**
     * Tracking event that starts as AdMob default-normal; showFullAds overwrites its network,
     * script and screen fields before showing a MAX ad.
     */
    @NotNull
    public final AdsTracker adsRequest;

    /**
     * Holds the screen name and tracking screen of the last show attempt, both "unknown" until
     * showFullAds runs.
     */
    public Pair<String, String> screenTrack;
    @NotNull
    public static final EmptyHolder emptyCallback = new EmptyHolder();

    @Nullable
    public static InterAdsController instance;

    /**
     * Cancels any pending showing timeout before posting a new one, so calling this with true
     * twice restarts the 60-second window instead of queuing two tasks; false only cancels. The
     * field is written last, after the timer work.
     */
    public final void setAdsShowing(boolean value) {
        Boolean showing = value;
        String loadState = "InterstitialAds FullAds: set isAdsShowing=";
        AdLog.logValue(loadState, showing);
        if (value) {
            Handler handler = this.getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.showingTimeoutTask);
            }

            handler = this.getHandler();
            if (handler != null) {
                // 60000 ms equals 60 seconds.
                handler.postDelayed(this.showingTimeoutTask, 60000L);
            }
        } else {
            Handler handler = this.getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.showingTimeoutTask);
            }
        }
        this.adsShowing = value;
    }

    /**
     * Uses the same cancel-then-repost pattern as setAdsShowing but stores no flag: whether
     * resetTimeoutTask is queued is the only record of a pending load. The log text reuses the
     * isAdsShowing wording.
     */
    public final void setResetTimeout(boolean value) {
        Boolean loading = value;
        String loadState = "InterstitialAds FullAds: set isAdsShowing=";
        AdLog.logValue(loadState, loading);
        if (value) {
            Handler handler = this.getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.resetTimeoutTask);
            }

            handler = this.getHandler();
            if (handler != null) {
                // Re-arming resets the 60-second window; for example, two load starts 30 seconds
                // apart leave a single task that runs 60 seconds after the second start.
                handler.postDelayed(this.resetTimeoutTask, 60000L);
            }
        } else {
            Handler handler = this.getHandler();
            if (handler != null) {
                handler.removeCallbacks(this.resetTimeoutTask);
            }
        }
    }

    /**
     * Reading the lazy value creates the handler on the first call; it can still be null.
     */
    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }

    public final boolean isAdsShowing() {
        return this.adsShowing;
    }

    /**
     * Removes only clearShowingTask and leaves the showing and reset timers untouched.
     */
    public final void cancelClearTask() {
        String message = "InterstitialAds FullAds: set isAdsShowing=false";
        AdLog.logDebugIfEnabled(message);
        Handler handler = this.getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.clearShowingTask);
        }
    }

    /**
     * The handler, the three timer runnables and the two loader factories all capture this
     * controller. The loaders themselves are built only on first access, so nothing in the
     * constructor calls into them.
     */
    public InterAdsController(@NotNull CoreInterstitialCallback iListener) {
        super();
        Intrinsics.checkNotNullParameter(iListener, "iListener");
        this.listener = iListener;
        this.maxLoader = AdsConfigManagerProvider.getInstance();
        ActionAdsName actionName = ActionAdsName.FULL;
        String adsName = AdsName.AD_MOB.getValue();
        String scriptName = AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue();
        // Default tracking values: full-ad action, AdMob network and the AdMob default-normal
        // script.
        this.adsRequest = new DefaultInterScreenActionEvent(actionName, adsName, scriptName);
        this.screenTrack = new Pair<>("unknown", "unknown");
        this.handlerLazy = LazyKt.lazy(MainHandlerProvider5.INSTANCE);
        this.showingTimeoutTask = new ReloadRunnable(this);
        this.resetTimeoutTask = new LoadAdsRunnable(this);
        this.clearShowingTask = new ReloadAdsRunnable(this);

        this.admobLoaderLazy = LazyKt.lazy(new SingletonListenerFactory(this));
        this.gamLoaderLazy = LazyKt.lazy(new AdsManagerProvider(this));
    }

    @NotNull
    public final InterstitialAdMobController getAdmobLoader() {
        return (InterstitialAdMobController) this.admobLoaderLazy.getValue();
    }

    /**
     * A null activity ends the call before any request is made. The mediation and floor fetches
     * run only when IkmSdkUtils.a() returns true, and they are asynchronous. loadInAppFullAds is
     * then called in every case and applies its own check.
     */
    public final void loadFullAds(@Nullable Activity activity, @NotNull String screenAds, @NotNull String trackingScreen) {
        Intrinsics.checkNotNullParameter(screenAds, "screenAds");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        AdLog.logDebugIfEnabled("InterstitialAds loadFullAds, before Load");
        if (activity == null) {
            AdLog.logDebugIfEnabled("InterstitialAds loadFullAds, context null");
            return;
        }
        if (IkmSdkUtils.a()) {
            // The mediation loader receives this controller and the activity; what it loads is
            // handled by the callback given to the core controller.
            CoreController.Companion.getController().getMediationDto(new InterstitialMediationLoader(this, activity));
        }
        if (IkmSdkUtils.a()) {
            // The floor loader also receives screenAds, so floor requests are tied to the
            // requested screen.
            CoreController.Companion.getController().getInterFloorAds(new InterFloorLoader(this, activity, screenAds));
        }
        this.loadInAppFullAds(activity, screenAds, trackingScreen);
    }

    /**
     * Loads the start-up interstitial. With no dto, the result depends only on the ads already
     * cached. With a dto, the load goes to the network named by getStartAdsNetwork, and onFailed
     * runs on a gate failure, an uninitialized MAX SDK or an exception. On those dto paths a
     * successful load is reported through listener, not through onLoaded.
     */
    public final void loadFullFirstAds(@NotNull Activity activity, @NotNull ScreenAds screen, @Nullable FullAdsDto fullAdsDto, @Nullable Function0<kotlin.Unit> onLoaded, @Nullable Function0<kotlin.Unit> onFailed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screen, "screen");
        // Refusing while another interstitial is on screen keeps the two from overlapping;
        // onFailed is called so the caller can move on.
        if (this.adsShowing) {
            AdLog.logDebugIfEnabled("InterstitialAds loadFullFirstAds block is ads showing");
            if (onFailed != null) {
                onFailed.invoke();
            }
            return;
        }
        AdLog.logDebugIfEnabled("InterstitialAds loadFullFirstAds, before Load");
        // The backup config is fetched before branching, so each network path below can start a
        // backup AdMob load from it.
        BackUpAdsDto newFullAds = CoreController.Companion.getController().getOtherFullAds();
        if (fullAdsDto == null) {
            // Any primary, floor, mediation or backup ad counts here because isFull is false. If
            // one exists, the pending reset timer is cancelled and onLoaded runs; otherwise the
            // timer is armed and onFailed runs.
            if (this.isFullAdsReady(null, null, false)) {
                this.setResetTimeout(false);
                String message = "InterstitialAds loadFullFirstAds but hasExistFullAds,screen:" + screen;
                AdLog.logDebugIfEnabled(message);
                if (onLoaded != null) {
                    onLoaded.invoke();
                }
            } else {
                this.setResetTimeout(true);
                if (onFailed != null) {
                    onFailed.invoke();
                }
            }

        } else {
            AdLog.logDebugIfEnabled("InterstitialAds loadFullFirstAds,start Load");
            // Armed before the gate check, so every failure branch below must cancel it again.
            this.setResetTimeout(true);
            try {
                if (IkmSdkUtils.a()) {
                    TrackingLogger.trackAdsAction(ActionAdsName.FULL, StatusAdsResult.START_LOAD, "start", ActionWithAds.LOAD_ADS, "before_load_first_ads_name", AdsScriptName.INTERSTITIAL_START_NORMAL.getValue());
                    String startAdsNetwork = fullAdsDto.getStartAdsNetwork();
                    // MAX start path: when the backup network is AdMob, the AdMob backup load is
                    // started first, then the AppLovin SDK is checked.
                    if (Intrinsics.areEqual(startAdsNetwork, AdsName.AD_MAX.getValue())) {
                        if (Intrinsics.areEqual(newFullAds.getAdsNetwork(), AdsName.AD_MOB.getValue())) {
                            InterstitialAdMobController admobLoader = this.getAdmobLoader();
                            MyApp.Companion appCompanion = MyApp.Companion;
                            Context appContext = appCompanion.getAppContext();
                            // Falls back to the activity when no application context is available.
                            if (appContext == null) {
                                appContext = activity;
                            }

                            admobLoader.loadBackupAds(appContext, newFullAds);
                        }

                        // With the SDK not yet initialized, no MAX request is made; the timer is
                        // cancelled and onFailed runs.
                        if (!com.applovin.sdk.AppLovinSdk.getInstance(activity).isInitialized()) {
                            this.setResetTimeout(false);
                            if (onFailed != null) {
                                onFailed.invoke();
                            }

                        } else {
                            String screenValue = screen.getValue();
                            String startUnitId = fullAdsDto.getStartUnitId();
                            AdsScriptName scriptName = AdsScriptName.INTERSTITIAL_MAX_START_NORMAL;
                            boolean maxReady = false;
                            MaxInterstitialAd maxAd = this.maxLoader.interstitialAd;
                            if (maxAd != null) {
                                maxReady = maxAd.isReady();
                            }

                            // An ad that is already ready is reported to the listener at once with
                            // tracking screen "start", and no new request is made.
                            if (maxReady) {
                                this.setResetTimeout(false);
                                this.listener.onAdLoaded(screenValue, AdsName.AD_MAX.getValue(), "start");
                                AdLog.logDebugIfEnabled("InterstitialAds loadMAXInterstitial: isInterstitialReady");
                            } else {
                                // Otherwise a new MAX request is made with the start unit id;
                                // MaxInterstitialEventListener receives its outcome for this
                                // screen.
                                this.maxLoader.loadMaxInterstitial(activity, screenValue, startUnitId, "start", scriptName, new MaxInterstitialEventListener(this, screenValue));
                            }

                            String message = "InterstitialAds loadFullFirstAds Load MAX Ad,screen:" + screen;
                            AdLog.logDebugIfEnabled(message);
                        }
                    } else if (Intrinsics.areEqual(startAdsNetwork, AdsName.AD_MANAGER.getValue())) {
                        // Ad Manager start path: the primary request goes out before the optional
                        // AdMob backup request.
                        InterstitialAdManager gamLoader = this.getGamLoader();
                        MyApp.Companion appCompanion = MyApp.Companion;
                        Context appContext = appCompanion.getAppContext();
                        Context loadContext;
                        if (appContext == null) {
                            loadContext = activity;
                        } else {
                            loadContext = appContext;
                        }

                        gamLoader.loadFullAd(loadContext, screen.getValue(), fullAdsDto.getStartUnitId(), "start", AdsScriptName.INTERSTITIAL_ADMANAGER_START_NORMAL);
                        if (Intrinsics.areEqual(newFullAds.getAdsNetwork(), AdsName.AD_MOB.getValue())) {
                            InterstitialAdMobController admobLoader = this.getAdmobLoader();
                            Context backupContext = appCompanion.getAppContext();
                            if (backupContext == null) {
                                backupContext = activity;
                            }

                            admobLoader.loadBackupAds(backupContext, newFullAds);
                        }

                        String message = "InterstitialAds loadFullFirstAds Load AD_MANAGER,screen:" + screen;
                        AdLog.logDebugIfEnabled(message);
                    } else {
                        // AdMob start path: only the primary request is made, and no backup load
                        // is started.
                        if (Intrinsics.areEqual(startAdsNetwork, AdsName.AD_MOB.getValue())) {
                            InterstitialAdMobController admobLoader = this.getAdmobLoader();
                            Context appContext = MyApp.Companion.getAppContext();
                            admobLoader.loadFullAds(appContext == null ? activity : appContext, screen.getValue(), fullAdsDto.getStartUnitId(), "start", AdsScriptName.INTERSTITIAL_ADMOB_START_NORMAL);

                        } else {
                            // Any other start network loads no primary ad; only the AdMob backup
                            // is requested, when configured.
                            if (Intrinsics.areEqual(newFullAds.getAdsNetwork(), AdsName.AD_MOB.getValue())) {
                                InterstitialAdMobController admobLoader = this.getAdmobLoader();
                                Context appContext = MyApp.Companion.getAppContext();
                                if (appContext == null) {
                                    appContext = activity;
                                }

                                admobLoader.loadBackupAds(appContext, newFullAds);
                            }

                            String message = "InterstitialAds loadFullFirstAds Load admod,screen:" + screen;
                            AdLog.logDebugIfEnabled(message);
                        }

                    }
                } else {
                    // When IkmSdkUtils.a() is false, onFailed runs first and then the reset timer
                    // is cancelled.
                    if (onFailed != null) {
                        onFailed.invoke();
                    }

                    this.setResetTimeout(false);
                    AdLog.logDebugIfEnabled("InterstitialAds loadFullFirstAds Load ad error: no internet or Purchase,screen:" + screen);
                }
            } catch (Exception exception) {
                // Any exception thrown while starting a load is treated as a failed load: onFailed
                // runs and the timer is cancelled.
                if (onFailed != null) {
                    onFailed.invoke();
                }

                this.setResetTimeout(false);
                String message = "InterstitialAds loadFullFirstAds Load ad error,screen:" + screen + ": " + exception.getMessage();
                AdLog.logDebugIfEnabled(message);
                AdLog.logDebugIfEnabled(String.valueOf(exception.getMessage()));
            }
        }

    }

    /**
     * Chooses and shows one cached interstitial. Another ad on screen or ads disabled for the item
     * ends in onAdsShowFail plus listener.onAdShowFailed. If the app is not live, a fallback
     * launcher may be used. Otherwise the item's target network is tried first, then the primary
     * AdMob, Ad Manager and MAX ads, then ads ordered by the remote priority, then the remaining
     * caches. Each show calls adsCallback.onAdReady(0) before showing.
     */
    public static void showFullAds(InterAdsController controller, final Activity activity, final String screen, final String trackingScreen, FullAdsDetails itemAds, AdsShowCallback adsCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        Intrinsics.checkNotNullParameter(itemAds, "itemAds");
        // Checked before the enable flag, so an item that is also disabled still reports
        // OTHER_ADS_SHOWING.
        if (CoreController.Companion.getController().isAnOtherAdsShowing()) {
            if (adsCallback != null) {
                adsCallback.onAdsShowFail(SDKErrorCode.OTHER_ADS_SHOWING.getCode());
            }

            controller.listener.onAdShowFailed(screen, "", trackingScreen);
            AdLog.logDebugIfEnabled("InterstitialAds showFullAds ads other ad showing");
        } else if (itemAds.getEnableAds()) {
            // The pre-show event is tracked only once the item is enabled and no other ad is
            // showing.
            TrackingLogger.trackAdsAction(ActionAdsName.FULL, StatusAdsResult.PRE_SHOW, trackingScreen, ActionWithAds.SHOW_ADS, null);
            // Creates the store on first use so the static getString below has an instance to
            // read.
            if (RemoteConfigStore.instance == null) {
                RemoteConfigStore.instance = new RemoteConfigStore();
            }
            // Remote setting that decides which cached ad type is preferred
            String priority = RemoteConfigStore.getString("default_inter_priority", "");
            String screenName = itemAds.getScreenName();
            // A null screen name is stored as "unknown"; the tracking screen is kept as given.
            controller.screenTrack = new Pair<>(screenName == null ? "unknown" : screenName, trackingScreen);
            boolean maxReady;
            // When showAdsEnabled is false, no cached interstitial is shown; only the launcher
            // fallback can run, and only if the enable_interNCL preference is set.
            if (!CoreController2.showAdsEnabled) {
                AdLog.logDebugIfEnabled("InterstitialAds showAdIfAv app not live");
                if (AdsPrefs2.getBooleanPref("enable_interNCL")) {
                    AdLog.logDebugIfEnabled("InterstitialAds app not live run2");
                    int notAliveCode = SDKErrorCode.CONTEXT_NOT_ALIVE.getCode();
                    // The wrapper receives the caller's callback, this controller and both screen
                    // names; here its onAdsShowFail gets CONTEXT_NOT_ALIVE when both caches are
                    // not ready.
                    DelegatingAdsListener delegatingListener = new DelegatingAdsListener(adsCallback, controller, screen, trackingScreen);
                    if (AdsCache.isCacheReady() && CoreController.Companion.getController().isNativeAdReady()) {
                        // Shows through InterstitialLauncher only when AdsCache and the core
                        // controller's native ad are both ready.
                        InterstitialLauncher.showInterstitial(activity, delegatingListener, "sc2");
                    } else {
                        delegatingListener.onAdsShowFail(notAliveCode);
                    }
                } else {
                    AdLog.logDebugIfEnabled("InterstitialAds app not live run3");
                    // Without the preference, the caller and the listener are both told the show
                    // failed.
                    if (adsCallback != null) {
                        adsCallback.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_ALIVE.getCode());
                    }

                    controller.listener.onAdShowFailed(screen, "", trackingScreen);
                }
            } else if (Intrinsics.areEqual(itemAds.getTargetAdsName(), AdsName.AD_MOB.getValue()) && controller.getAdmobLoader().getInterstitialAd() != null) {
                if (adsCallback != null) {
                    adsCallback.onAdReady(0);
                }

                controller.getAdmobLoader().showInterstitial(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL, adsCallback);
                AdLog.logDebugIfEnabled("InterstitialAds showFullAds show admod 1");
            } else if (Intrinsics.areEqual(itemAds.getTargetAdsName(), AdsName.AD_MANAGER.getValue()) && controller.getGamLoader().getLoadedAd() != null) {
                if (adsCallback != null) {
                    adsCallback.onAdReady(0);
                }

                controller.getGamLoader().showFullAd(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL, adsCallback);
                AdLog.logDebugIfEnabled("InterstitialAds showFullAds show AD_MANAGER");
            } else {
                maxReady = false;
                // Target MAX is handled inline. If its ad is not ready, control falls through to
                // the general chain below.
                if (Intrinsics.areEqual(itemAds.getTargetAdsName(), AdsName.AD_MAX.getValue())) {
                    MaxInterstitialAd maxAd = controller.maxLoader.interstitialAd;
                    if (maxAd != null) {
                        maxReady = maxAd.isReady();
                    }

                    if (maxReady) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        AdsScriptName scriptName = AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL;
                        // Arming the 60-second showing timer before showAd covers the case where
                        // MAX never reports a dismissal.
                        controller.setAdsShowing(true);
                        // The tracking fields and showCallback are written before showAd, so
                        // events fired while the ad opens already see this screen and callback.
                        controller.adsRequest.adsName = AdsName.AD_MAX.getValue();
                        controller.adsRequest.extraValue = scriptName.getValue();
                        controller.adsRequest.trackingScreen = trackingScreen;
                        controller.showCallback = adsCallback;
                        MaxInterstitialAd readyAd = controller.maxLoader.interstitialAd;
                        if (readyAd != null) {
                            readyAd.showAd();
                        }

                        AdLog.logDebugIfEnabled("InterstitialAds showFullAds show AD_MAX");
                        // Returns at once, so the general chain below never runs after a MAX show.
                        return;
                    }
                }

                // General chain: primary AdMob, then primary Ad Manager, then MAX. When the target
                // was MAX, the MAX check simply repeats and fails again.
                if (controller.getAdmobLoader().getInterstitialAd() != null) {
                    if (adsCallback != null) {
                        adsCallback.onAdReady(0);
                    }

                    controller.getAdmobLoader().showInterstitial(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL, adsCallback);
                    AdLog.logDebugIfEnabled("InterstitialAds showFullAds show admod 2");
                } else if (controller.getGamLoader().getLoadedAd() != null) {
                    if (adsCallback != null) {
                        adsCallback.onAdReady(0);
                    }

                    controller.getGamLoader().showFullAd(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL, adsCallback);
                    AdLog.logDebugIfEnabled("InterstitialAds showFullAds show AD_MANAGER");
                } else {
                    MaxInterstitialAd maxAd = controller.maxLoader.interstitialAd;
                    if (maxAd != null) {
                        maxReady = maxAd.isReady();
                    } else {
                        maxReady = false;
                    }

                    // Same MAX show sequence as for a MAX target, reached when the item targets
                    // another network but only MAX is ready.
                    if (maxReady) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        AdsScriptName scriptName = AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL;
                        controller.setAdsShowing(true);
                        controller.adsRequest.adsName = AdsName.AD_MAX.getValue();
                        controller.adsRequest.extraValue = scriptName.getValue();
                        controller.adsRequest.trackingScreen = trackingScreen;
                        controller.showCallback = adsCallback;
                        MaxInterstitialAd readyAd = controller.maxLoader.interstitialAd;
                        if (readyAd != null) {
                            readyAd.showAd();
                        }

                        AdLog.logDebugIfEnabled("InterstitialAds showFullAds show AD_MAX");
                    } else if (Intrinsics.areEqual(priority, "inter_floor") && controller.getAdmobLoader().hasLoadedAds()) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        controller.getAdmobLoader().showAds(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_FLOOR, adsCallback);
                        AdLog.logDebugIfEnabled("InterstitialAds showFullAds show floor");
                        // The screen is passed as both screen and tracking screen, so the reload
                        // is tracked under the screen name rather than trackingScreen.
                        controller.loadFullAds(activity, screen, screen);
                    } else if (Intrinsics.areEqual(priority, "inter_floor") && controller.getGamLoader().hasPrioritizedAd()) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        controller.getGamLoader().showLoadedAds(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_FLOOR, adsCallback);
                        AdLog.logDebugIfEnabled("InterstitialAds showFullAds show floor");
                        controller.loadFullAds(activity, screen, screen);
                    } else if (Intrinsics.areEqual(priority, "inter_mediation") && controller.getAdmobLoader().getMediationInterstitialAd() != null) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        InterstitialAdMobController admobLoader = controller.getAdmobLoader();
                        InterstitialAd mediationAd = admobLoader.getMediationInterstitialAd();
                        if (mediationAd != null) {
                            mediationAd.setFullScreenContentCallback(new AdMobInterstitialCallback2(admobLoader, screen, trackingScreen, adsCallback));
                        }

                        InterstitialAd adToShow = admobLoader.getMediationInterstitialAd();
                        if (adToShow != null) {
                            adToShow.show(activity);
                        }

                        // Clearing after show, rather than before, keeps the reference usable for
                        // the show call itself.
                        admobLoader.setMediationInterstitialAd(null);
                        controller.loadFullAds(activity, screen, screen);
                        AdLog.logDebugIfEnabled("InterstitialAds showFullAds MediationInterstitialAdmob");
                    } else if (Intrinsics.areEqual(priority, "inter_default") && controller.getAdmobLoader().getInterstitialAd() != null) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        controller.getAdmobLoader().showInterstitial(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL, adsCallback);
                        controller.loadFullAds(activity, screen, screen);
                        AdLog.logDebugIfEnabled("InterstitialAds showFullAds show admod 3");
                    } else if (Intrinsics.areEqual(priority, "inter_mediation") && controller.getGamLoader().getMediationAd() != null) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        InterstitialAdManager gamLoader = controller.getGamLoader();
                        InterstitialAd mediationAd = gamLoader.getMediationAd();
                        if (mediationAd != null) {
                            mediationAd.setFullScreenContentCallback(new GamInterstitialCallback(gamLoader, screen, trackingScreen, adsCallback, AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL, null));
                        }

                        InterstitialAd adToShow = gamLoader.getMediationAd();
                        if (adToShow != null) {
                            adToShow.show(activity);
                        }

                        gamLoader.setMediationAd(null);
                        controller.loadFullAds(activity, screen, screen);
                        AdLog.logDebugIfEnabled("InterstitialAds showFullAds MediationInterstitialGam");
                    } else if (Intrinsics.areEqual(priority, "inter_default") && controller.getGamLoader().getLoadedAd() != null) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        controller.getGamLoader().showFullAd(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL, adsCallback);
                        controller.loadFullAds(activity, screen, screen);
                        AdLog.logDebugIfEnabled("InterstitialAds showFullAds show GAM 3");
                    } else if (controller.getAdmobLoader().getMediationInterstitialAd() != null) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        InterstitialAdMobController admobLoader = controller.getAdmobLoader();
                        InterstitialAd mediationAd = admobLoader.getMediationInterstitialAd();
                        if (mediationAd != null) {
                            mediationAd.setFullScreenContentCallback(new AdMobInterstitialCallback2(admobLoader, screen, trackingScreen, adsCallback));
                        }

                        InterstitialAd adToShow = admobLoader.getMediationInterstitialAd();
                        if (adToShow != null) {
                            adToShow.show(activity);
                        }

                        admobLoader.setMediationInterstitialAd(null);
                        AdLog.logDebugIfEnabled("InterstitialAds showFullAds MediationInterstitialAdmob");
                        controller.loadFullAds(activity, screen, screen);
                    } else if (controller.getAdmobLoader().hasLoadedAds()) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        // Floor ads are shown with the AdMob floor script name.
                        controller.getAdmobLoader().showAds(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_FLOOR, adsCallback);
                        controller.loadFullAds(activity, screen, screen);
                    } else if (controller.getGamLoader().hasPrioritizedAd()) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        // The Ad Manager prioritized ad is also tracked with the AdMob floor
                        // script name.
                        controller.getGamLoader().showLoadedAds(activity, screen, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_FLOOR, adsCallback);
                        controller.loadFullAds(activity, screen, screen);
                    } else if (controller.getGamLoader().getMediationAd() != null) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        InterstitialAdManager gamLoader = controller.getGamLoader();
                        InterstitialAd mediationAd = gamLoader.getMediationAd();
                        if (mediationAd != null) {
                            mediationAd.setFullScreenContentCallback(new GamInterstitialCallback(gamLoader, screen, trackingScreen, adsCallback, AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL, null));
                        }

                        InterstitialAd adToShow = gamLoader.getMediationAd();
                        if (adToShow != null) {
                            adToShow.show(activity);
                        }

                        gamLoader.setMediationAd(null);
                        AdLog.logDebugIfEnabled("InterstitialAds showFullAds mAdGam mediation");
                        controller.loadFullAds(activity, screen, screen);
                    } else if (controller.getAdmobLoader().getSecondaryInterstitialAd() != null) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        InterstitialAdMobController admobLoader = controller.getAdmobLoader();
                        InterstitialAd cachedBackup = admobLoader.getSecondaryInterstitialAd();
                        if (cachedBackup != null) {
                            cachedBackup.setFullScreenContentCallback(new FullScreenCallback(admobLoader, screen, trackingScreen, adsCallback, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL));
                        }

                        InterstitialAd backupAd = admobLoader.getSecondaryInterstitialAd();
                        if (backupAd != null) {
                            backupAd.show(activity);
                        }

                        // Cleared after show so a later call cannot reuse a shown ad.
                        admobLoader.setSecondaryInterstitialAd(null);
                        AdLog.logDebugIfEnabled("InterstitialAds showFullAds BackupInterstitialAdmob");
                        controller.loadFullAds(activity, screen, screen);
                    } else if (controller.getGamLoader().getBackupAd() != null) {
                        if (adsCallback != null) {
                            adsCallback.onAdReady(0);
                        }

                        InterstitialAdManager gamLoader = controller.getGamLoader();
                        InterstitialAd cachedBackup = gamLoader.getBackupAd();
                        if (cachedBackup != null) {
                            cachedBackup.setFullScreenContentCallback(new GamInterstitialCallback(gamLoader, screen, trackingScreen, adsCallback, AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL, null));
                        }

                        InterstitialAd backupAd = gamLoader.getBackupAd();
                        if (backupAd != null) {
                            backupAd.show(activity);
                        }

                        // Same one-shot handling for the Ad Manager backup ad.
                        gamLoader.setBackupAd(null);
                        AdLog.logDebugIfEnabled("InterstitialAds showFullAds BackupInterstitialGam");
                        controller.loadFullAds(activity, screen, screen);
                    } else {
                        // No cached ad of any kind: the launcher fallback runs when both caches
                        // are ready, otherwise the caller gets NOT_VALID_ADS_TO_SHOW. A reload is
                        // requested either way.
                        AdLog.logDebugIfEnabled("InterstitialAds showFullAds unknonw: no ads found run1");
                        int noAdsCode = SDKErrorCode.NOT_VALID_ADS_TO_SHOW.getCode();
                        if (AdsCache.isCacheReady() && CoreController.Companion.getController().isNativeAdReady()) {
                            InterstitialLauncher.showInterstitial(activity, adsCallback, "sc3");
                        } else if (adsCallback != null) {
                            adsCallback.onAdsShowFail(noAdsCode);
                        }

                        controller.loadFullAds(activity, screen, screen);
                    }
                }
            }

        } else {
            // A disabled item reports DISABLE_SHOW and tracks nothing.
            if (adsCallback != null) {
                adsCallback.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.getCode());
            }

            controller.listener.onAdShowFailed(screen, "", trackingScreen);
            AdLog.logDebugIfEnabled("InterstitialAds showFullAds ads disable");
        }

    }


    /**
     * Must be set before loadInAppFullAds can load anything; passing null makes later in-app loads
     * only cancel the reset timer.
     */
    public final void setFullAdsDto(@Nullable FullAdsDto fullAdsDto) {
        this.fullAdsDto = fullAdsDto;
    }

    @NotNull
    public final InterstitialAdManager getGamLoader() {
        return (InterstitialAdManager) this.gamLoaderLazy.getValue();
    }

    /**
     * Uses the broad check, so a floor, mediation or backup ad also counts as ready.
     */
    public static boolean hasFullAdsReady(InterAdsController controller) {
        return controller.isFullAdsReady(null, null, false);
    }

    /**
     * Returns true when a cached ad exists, invoking cachedAds; otherwise it invokes block and
     * returns false. With isFull true, only the primary AdMob, primary Ad Manager and ready MAX
     * ads count. With isFull false, floor, mediation, secondary and backup ads count too. Both
     * lambdas may be null; only the return value is needed.
     */
    public final boolean isFullAdsReady(@Nullable Function0 cachedAds, @Nullable Function0 block, boolean isFull) {
        boolean result = true;
        boolean maxReady;
        // The strict variant exits here, so the extra cache checks below never run for it.
        if (isFull) {
            if (this.getAdmobLoader().getInterstitialAd() != null) {
                if (cachedAds != null) {
                    cachedAds.invoke();
                }
            } else if (this.getGamLoader().getLoadedAd() != null) {
                if (cachedAds != null) {
                    cachedAds.invoke();
                }
            } else {
                maxReady = false;
                MaxInterstitialAd maxAd = this.maxLoader.interstitialAd;
                if (maxAd != null) {
                    maxReady = maxAd.isReady();
                }

                if (maxReady) {
                    if (cachedAds != null) {
                        cachedAds.invoke();
                    }
                } else {
                    if (block != null) {
                        block.invoke();
                    }

                    // The result is already false when block runs, but it is returned only after
                    // block completes.
                    result = false;
                }
            }

            return result;
        }

        if (this.getAdmobLoader().getInterstitialAd() != null) {
            if (cachedAds != null) {
                cachedAds.invoke();
            }
        } else if (this.getGamLoader().getLoadedAd() != null) {
            if (cachedAds != null) {
                cachedAds.invoke();
            }
        } else {
            maxReady = false;
            MaxInterstitialAd maxAd = this.maxLoader.interstitialAd;
            if (maxAd != null) {
                maxReady = maxAd.isReady();
            }

            if (maxReady) {
                if (cachedAds != null) {
                    cachedAds.invoke();
                }
            } else if (this.getAdmobLoader().hasLoadedAds()) {
                if (cachedAds != null) {
                    cachedAds.invoke();
                }
            } else if (this.getGamLoader().hasPrioritizedAd()) {
                if (cachedAds != null) {
                    cachedAds.invoke();
                }
            } else if (this.getAdmobLoader().getMediationInterstitialAd() != null) {
                if (cachedAds != null) {
                    cachedAds.invoke();
                }
            } else if (this.getGamLoader().getMediationAd() != null) {
                if (cachedAds != null) {
                    cachedAds.invoke();
                }
            } else if (this.getAdmobLoader().getSecondaryInterstitialAd() != null) {
                if (cachedAds != null) {
                    cachedAds.invoke();
                }
            } else if (this.getGamLoader().getBackupAd() != null) {
                if (cachedAds != null) {
                    cachedAds.invoke();
                }
            } else {
                if (block != null) {
                    block.invoke();
                }

                result = false;
            }
        }

        return result;
    }

    /**
     * Loads the in-app interstitial from the network named in fullAdsDto. The reset timer is armed
     * only after IkmSdkUtils.a() passes, and it is cancelled on a null dto, a false check, an
     * uninitialized MAX SDK, a MAX ad already ready or an exception.
     */
    public final void loadInAppFullAds(Activity activity, String screen, String trackingScreen) {
        if (this.fullAdsDto == null) {
            this.setResetTimeout(false);
        } else {
            AdLog.logDebugIfEnabled("InterstitialAds loadFullAds,start Load");
            // The backup config is read before the try, so a failure here is not caught by the
            // handler below.
            BackUpAdsDto newFullAds = CoreController.Companion.getController().getOtherFullAds();

            try {
                if (IkmSdkUtils.a()) {
                    this.setResetTimeout(true);
                    // The field is reread into a local before each access; the null checks give a
                    // null network or unit id when it is null.
                    FullAdsDto dto = this.fullAdsDto;
                    String inAppAdsNetwork;
                    if (dto != null) {
                        inAppAdsNetwork = dto.getInAppAdsNetwork();
                    } else {
                        inAppAdsNetwork = null;
                    }

                    if (Intrinsics.areEqual(inAppAdsNetwork, AdsName.AD_MAX.getValue())) {
                        // With the SDK uninitialized, the MAX request is skipped, but the AdMob
                        // backup below is still requested.
                        if (!com.applovin.sdk.AppLovinSdk.getInstance(activity).isInitialized()) {
                            this.setResetTimeout(false);
                        } else {
                            FullAdsDto currentDto = this.fullAdsDto;
                            String unitId;
                            if (currentDto != null) {
                                unitId = currentDto.getInAppUnitId();
                            } else {
                                unitId = null;
                            }

                            AdsScriptName scriptName = AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL;

                            // A ready MAX ad is reported as loaded with the caller's tracking
                            // screen, and no new MAX request is made.
                            boolean ready = this.maxLoader.interstitialAd != null && this.maxLoader.interstitialAd.isReady();
                            if (ready) {
                                this.setResetTimeout(false);
                                this.listener.onAdLoaded(screen, AdsName.AD_MAX.getValue(), trackingScreen);
                                AdLog.logDebugIfEnabled("InterstitialAds loadMAXInterstitial: isInterstitialReady");
                            } else {
                                this.maxLoader.loadMaxInterstitial(activity, screen, unitId, trackingScreen, scriptName, new MaxInterstitialEventListener(this, screen));
                            }
                        }

                        // Outside the SDK check, so the AdMob backup load runs whether or not MAX
                        // loaded.
                        if (Intrinsics.areEqual(newFullAds.getAdsNetwork(), AdsName.AD_MOB.getValue())) {
                            InterstitialAdMobController admobLoader = this.getAdmobLoader();
                            Context appContext = MyApp.Companion.getAppContext();
                            admobLoader.loadBackupAds(appContext == null ? activity : appContext, newFullAds);
                        }

                        String message = "InterstitialAds loadFullAds Load MAX Ad,screen:" + screen;
                        AdLog.logDebugIfEnabled(message);
                    } else {
                        // A missing dto or unit id leaves this empty string as the id passed to
                        // the loader.
                        String unitId = "";
                        if (Intrinsics.areEqual(inAppAdsNetwork, AdsName.AD_MANAGER.getValue())) {
                            InterstitialAdManager gamLoader = this.getGamLoader();
                            MyApp.Companion appCompanion = MyApp.Companion;
                            Context loadContext = appCompanion.getAppContext();
                            if (loadContext == null) {
                                loadContext = activity;
                            }

                            FullAdsDto currentDto = this.fullAdsDto;
                            if (currentDto != null) {
                                String inAppUnitId = currentDto.getInAppUnitId();
                                if (inAppUnitId != null) {
                                    unitId = inAppUnitId;
                                }
                            }

                            // The Ad Manager primary request is made first; the AdMob backup
                            // request follows when the backup network is AdMob.
                            gamLoader.loadFullAd(loadContext, screen, unitId, trackingScreen, AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL);
                            if (Intrinsics.areEqual(newFullAds.getAdsNetwork(), AdsName.AD_MOB.getValue())) {
                                InterstitialAdMobController admobLoader = this.getAdmobLoader();
                                Context backupContext = appCompanion.getAppContext();
                                if (backupContext == null) {
                                    backupContext = activity;
                                }

                                admobLoader.loadBackupAds(backupContext, newFullAds);
                            }

                            String message = "InterstitialAds loadFullAds Load AD_MANAGER,screen:" + screen;
                            AdLog.logDebugIfEnabled(message);
                        } else if (Intrinsics.areEqual(inAppAdsNetwork, AdsName.AD_MOB.getValue())) {
                            InterstitialAdMobController admobLoader = this.getAdmobLoader();
                            Context appContext = MyApp.Companion.getAppContext();
                            Context loadContext = appContext == null ? activity : appContext;

                            FullAdsDto currentDto = this.fullAdsDto;
                            if (currentDto != null) {
                                String inAppUnitId = currentDto.getInAppUnitId();
                                if (inAppUnitId != null) {
                                    unitId = inAppUnitId;
                                }
                            }

                            // The AdMob in-app path requests only the primary ad, with no backup
                            // load.
                            admobLoader.loadFullAds(loadContext, screen, unitId, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL);

                        } else {

                            // Any other network requests no primary ad. The reset timer armed
                            // earlier stays queued until it runs or setResetTimeout(false) is
                            // called.
                            if (Intrinsics.areEqual(newFullAds.getAdsNetwork(), AdsName.AD_MOB.getValue())) {
                                InterstitialAdMobController admobLoader = this.getAdmobLoader();
                                Context appContext = MyApp.Companion.getAppContext();
                                if (appContext == null) {
                                    appContext = activity;
                                }

                                admobLoader.loadBackupAds(appContext, newFullAds);
                            }

                            String message = "InterstitialAds loadFullAds Load admod,screen:" + screen;
                            AdLog.logDebugIfEnabled(message);
                        }
                    }
                } else {
                    // When IkmSdkUtils.a() is false, no request is made and the pending timer is
                    // cancelled.
                    this.setResetTimeout(false);
                    String message = "InterstitialAds loadFullAds Load ad error: no internet or Purchase,screen:" + screen;
                    AdLog.logDebugIfEnabled(message);
                }
            } catch (Exception exception) {
                // Any exception while starting a load cancels the timer and is only logged; the
                // caller is not notified.
                this.setResetTimeout(false);
                String message = "InterstitialAds loadFullAds Load ad error,screen:" + screen + ": " + exception.getMessage();
                AdLog.logDebugIfEnabled(message);
                AdLog.logDebugIfEnabled(String.valueOf(exception.getMessage()));
            }
        }

    }

    /**
     * Loads a backup interstitial directly from a backup config. The call needs a non-blank unit
     * id for the config's own network and IkmSdkUtils.a() to return true; otherwise it only logs.
     * Ad Manager and AdMob configs go to their loaders, other networks are logged, and exceptions
     * are logged without reaching the caller.
     */
    public final void loadBackupFullAds(@NotNull Context activity, @NotNull BackUpAdsDto adsDto) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adsDto, "adsDto");
        // The unit id is looked up by the config's own network, so a config whose network has no
        // id, or only a blank one, is rejected here.
        if (!kotlin.text.StringsKt.isBlank(adsDto.adUnitId(adsDto.getAdsNetwork())) && IkmSdkUtils.a()) {
            try {
                if (Intrinsics.areEqual(adsDto.getAdsNetwork(), AdsName.AD_MANAGER.getValue())) {
                    this.getGamLoader().loadBackupAd(activity, adsDto);
                } else if (Intrinsics.areEqual(adsDto.getAdsNetwork(), AdsName.AD_MOB.getValue())) {
                    this.getAdmobLoader().loadBackupAds(activity, adsDto);
                } else {
                    String message = "InterstitialAds loadFullAdsWithId  Load ad error: ads disable";
                    AdLog.logDebugIfEnabled(message);
                }
            } catch (Exception exception) {
                String message = "InterstitialAds loadFullAdsWithId Load ad error, " + exception.getMessage();
                AdLog.logDebugIfEnabled(message);
                AdLog.logDebugIfEnabled(String.valueOf(exception.getMessage()));
            }
        } else {
            String message = "InterstitialAds loadFullAdsWithId,block 1003";
            AdLog.logDebugIfEnabled(message);
        }
    }
}

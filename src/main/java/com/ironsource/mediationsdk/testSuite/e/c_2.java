package com.ironsource.mediationsdk.testSuite.e;

import android.content.ContentResolver;
import android.content.Context;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentActivity;

import camera.CameraHolder;
import ui.overlay.ScanController;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.fyber.fairbid.kn;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.DigitalClock;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DisclaimerActivity;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.MapDataActivity;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.OnBoardingScreenNew;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.SplashActivity;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.fragment.PlayerFragment;
import com.ogury.ed.internal.k6_2;
import com.ogury.ed.internal.r1_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.internal.util.h;
import com.vungle.ads.l_2;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;

import control.Controller;

import app.binding.SwitchRowBinding;

import deferred.DeferredUpdater;

import divwidgets.DivDataItem;
import divwidgets.ViewVisibilityTracker;
import divwidgets.VisibleViewsHandler;

import events.ActivityEvents;

import app.screens.PhotoGalleryFragment;
import app.screens.ScannerFragment;
import app.screens.SettingsSwitchFragment;
import app.screens.ToggleFragmentOne;
import app.screens.ToggleFragmentTwo;
import app.screens.ZoomGestureListener;

import dots.internal.IndicatorUtils;

import java.util.Calendar;
import java.util.Iterator;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import state.ExpressionStateWriter;

import tasks.ScheduledTask;

import app.location.tasks.GalleryViewModel;

/**
 * Runnable that performs one of several deferred actions, selected by its type, on its target.
 */
public final class c_2 implements Runnable {
    /**
     * Selects the action that run() performs. The target must be of the class that the chosen case
     * casts it to, or run() throws ClassCastException.
     */
    public final int type;
    public final Object target;

    /**
     * The target comes first and the type second.
     */
    public c_2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                b_2.c((com.ironsource.mediationsdk.testSuite.c.a_2) this.target);
                return;
            case 1:
                b_2.b.b((b_2.b) this.target);
                return;
            case 2:
                DigitalClock digitalClock = (DigitalClock) this.target;
                int clockInit = DigitalClock.classInitMarker;
                Intrinsics.checkNotNullParameter(digitalClock, "this$0");
                // Once the ticker is stopped nothing is reposted, so the ticking chain ends here.
                if (!digitalClock.tickerStopped) {
                    Calendar calendar = digitalClock.calendar;
                    Intrinsics.checkNotNull(calendar);
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    digitalClock.setText(DateFormat.format(digitalClock.format, digitalClock.calendar));
                    digitalClock.invalidate();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Next tick at the start of the following second
                    long nextTickAt = 1000 - uptimeMillis % 1000 + uptimeMillis;
                    Handler handler = digitalClock.handler;
                    Intrinsics.checkNotNull(handler);
                    c_2 runnable = digitalClock.tickRunnable;
                    Intrinsics.checkNotNull(runnable);
                    // Reposts the clock's own ticker, which keeps the clock updating once a
                    // second.
                    handler.postAtTime(runnable, nextTickAt);
                }
                return;
            case 3:
                DisclaimerActivity disclaimerActivity = (DisclaimerActivity) this.target;
                int disclaimerInit = DisclaimerActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(disclaimerActivity, "this$0");
                // Clears the blocked flag so the activity can act again once the delay has passed.
                disclaimerActivity.blocked = false;
                return;
            case 4:
                MapDataActivity mapDataActivity = (MapDataActivity) this.target;
                int mapDataInit = MapDataActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(mapDataActivity, "this$0");
                // Only records that the delay has elapsed. Acting on that is left to code that
                // reads this flag.
                mapDataActivity.delayElapsed = true;
                return;
            case 5:
                OnBoardingScreenNew onBoardingScreenNew = (OnBoardingScreenNew) this.target;
                int onBoardingInit = OnBoardingScreenNew.classInitMarker;
                Intrinsics.checkNotNullParameter(onBoardingScreenNew, "this$0");
                ExpressionStateWriter expressionStateWriter = onBoardingScreenNew.binding;
                if (expressionStateWriter != null) {
                    IkmWidgetAdView ikmWidgetAdView = (IkmWidgetAdView) expressionStateWriter.nativeAd;
                    Intrinsics.checkNotNullExpressionValue(ikmWidgetAdView, "nativeAd");
                    OnBoardingScreenNew.showNativeAd(onBoardingScreenNew, ikmWidgetAdView);
                    return;
                }
                // A missing binding is treated as an error. The case throws NullPointerException
                // via throw null instead of skipping.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 6:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int splashInit = SplashActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.navigateNext();
                return;
            case 7:
                SettingsSwitchFragment settingsSwitchFragment = (SettingsSwitchFragment) this.target;
                int settingsInit = SettingsSwitchFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(settingsSwitchFragment, "this$0");
                SwitchRowBinding switchRowBinding = settingsSwitchFragment.binding;
                if (switchRowBinding != null) {
                    // The listener is attached only when this runs, so toggles made before then do
                    // not reach it.
                    switchRowBinding.switchView.setOnCheckedChangeListener(new kn(settingsSwitchFragment, 2));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 8:
                PhotoGalleryFragment photoGalleryFragment = (PhotoGalleryFragment) this.target;
                int galleryInit = PhotoGalleryFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(photoGalleryFragment, "this$0");
                Uri uri = photoGalleryFragment.imageUri;
                if (uri != null) {
                    // When the fragment has no activity, the delete is skipped, but imageUri is
                    // still cleared below. That image is then never retried.
                    Context context = photoGalleryFragment.getActivity();
                    if (context != null) {
                        ContentResolver contentResolver = context.getContentResolver();
                        if (contentResolver != null) {
                            contentResolver.delete(uri, null, null);
                        }
                    }
                    photoGalleryFragment.imageUri = null;
                }
                // The refresh, the dismissal, the event report and the dialog close happen only
                // after a confirmed delete.
                if (photoGalleryFragment.deleteConfirmed) {
                    ((GalleryViewModel) photoGalleryFragment.viewModelLazy.getValue()).refreshEvent.postValue(Boolean.TRUE);
                    photoGalleryFragment.dismissScreen();
                    ActivityEvents.report(photoGalleryFragment.getActivity());
                    IndicatorUtils.dismissDialog();
                    return;
                }
                return;
            case 9:
                ToggleFragmentOne toggleFragmentOne = (ToggleFragmentOne) this.target;
                int toggleOneInit = ToggleFragmentOne.classInitMarker;
                Intrinsics.checkNotNullParameter(toggleFragmentOne, "this$0");
                SwitchRowBinding switchRowBinding2 = toggleFragmentOne.binding;
                if (switchRowBinding2 != null) {
                    switchRowBinding2.switchView.setOnCheckedChangeListener(new kn(toggleFragmentOne, 3));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 10:
                ToggleFragmentTwo toggleFragmentTwo = (ToggleFragmentTwo) this.target;
                int toggleTwoInit = ToggleFragmentTwo.classInitMarker;
                Intrinsics.checkNotNullParameter(toggleFragmentTwo, "this$0");
                SwitchRowBinding switchRowBinding3 = toggleFragmentTwo.binding;
                if (switchRowBinding3 != null) {
                    switchRowBinding3.switchView.setOnCheckedChangeListener(new kn(toggleFragmentTwo, 4));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 11:
                PlayerFragment.handleDelayedAction((PlayerFragment) this.target);
                return;
            case 12:
                // This target is the activity, not the fragment. The message needs only a context.
                FragmentActivity fragmentActivity = (FragmentActivity) this.target;
                int scannerInit = ScannerFragment.classInitMarker;
                Intrinsics.checkNotNullParameter(fragmentActivity, "$this_apply");
                AppUtils.showMessage(fragmentActivity, "QR Scanner error");
                return;
            case 13:
                ScannerFragment scannerFragment = (ScannerFragment) this.target;
                int zoomInit = ZoomGestureListener.classInitMarker;
                Intrinsics.checkNotNullParameter(scannerFragment, "this$0");
                ScanController scanController = scannerFragment.cameraSource;
                if (scanController != null) {
                    // The cast truncates the zoom level toward zero. Only a level of -1 or lower
                    // becomes negative and throws.
                    int zoom = (int) scannerFragment.zoomLevel;
                    if (zoom < 0) {
                        throw new IllegalArgumentException("Zoom value must be greater than or equal to zero");
                    }
                    // Zoom changes and camera parameter updates happen under the controller's
                    // lock, so concurrent callers cannot interleave them.
                    synchronized (scanController.lock) {
                        if (zoom != scanController.zoom) {
                            scanController.zoom = zoom;
                            // When the camera is not started, only the stored zoom changes. That
                            // value is the one kept for the camera.
                            if (scanController.started) {
                                CameraHolder cameraHolder = scanController.cameraHolder;
                                if (cameraHolder != null) {
                                    Camera camera = cameraHolder.camera;
                                    Camera.Parameters parameters = camera.getParameters();
                                    if (parameters.isZoomSupported() && parameters.getZoom() != zoom) {
                                        // The zoom is clamped to the camera maximum. For example,
                                        // a zoom of 40 with a maximum of 30 sets 30.
                                        parameters.setZoom(Math.min(zoom, parameters.getMaxZoom()));
                                    }
                                    // The parameters are written back even when zoom is
                                    // unsupported or unchanged.
                                    camera.setParameters(parameters);
                                }
                            }
                        }
                    }
                    scanController.zoom = zoom;
                }
                return;
            case 14:
                k6_2.a((k6_2) this.target);
                return;
            case 15:
                r1_2.a((r1_2) this.target);
                return;
            case 16:
                UnityAdsImplementation.a((IUnityAdsTokenListener) this.target);
                return;
            case 17:
                BiddingBaseManager.a((BiddingBaseManager) this.target);
                return;
            case 18:
                ShowOperationState.c((ShowOperationState) this.target);
                return;
            case 19:
                BannerView.a((BannerView) this.target);
                return;
            case 20:
                ScarBannerContainer.a((ScarBannerContainer) this.target);
                return;
            case 21:
                ((IUnityAdsInitializationListener) this.target).onInitializationComplete();
                return;
            case 22:
                l_2.c((Controller) this.target);
                return;
            case 23:
                com.vungle.ads.d0_2.b((com.vungle.ads.d0_2) this.target);
                return;
            case 24:
                ScheduledTask.execute((ScheduledTask) this.target);
                return;
            case 25:
                h.a((h) this.target);
                return;
            case 26:
                DivDataItem divDataItem = (DivDataItem) this.target;
                int divInit = DivDataItem.classInitMarker;
                Intrinsics.checkNotNullParameter(divDataItem, "this$0");
                // Each child goes to the release visitor while still attached, and only then are
                // all views removed. Reversing the order would leave no children to visit.
                Iterator<View> it = ViewGroupKt.getChildren(divDataItem).iterator();
                while (it.hasNext()) {
                    Intrinsics.s1(divDataItem.getReleaseViewVisitor$div_release(), it.next());
                }
                divDataItem.removeAllViews();
                return;
            case 27:
                ViewVisibilityTracker visibilityTracker = (ViewVisibilityTracker) this.target;
                Intrinsics.checkNotNullParameter(visibilityTracker, "this$0");
                WeakHashMap visibleViews = visibilityTracker.visibleViews;
                VisibleViewsHandler viewsHandler = visibilityTracker.visibleViewsHandler;
                viewsHandler.getClass();
                Intrinsics.checkNotNullParameter(visibleViews, "visibleViews");
                viewsHandler.delegate.getClass();
                // Clears the flag so the next visibility change can schedule another update.
                visibilityTracker.updateScheduled = false;
                return;
            case 28:
                DeferredUpdater deferredUpdater = (DeferredUpdater) this.target;
                Intrinsics.checkNotNullParameter(deferredUpdater, "this$0");
                // The update runs only if one is pending. The pending flag is then always cleared,
                // so a burst of requests triggers a single update.
                if (deferredUpdater.pending) {
                    deferredUpdater.update(deferredUpdater.current, true);
                }
                deferredUpdater.pending = false;
                return;
            default:
                ((ViewPagerFixedSizeLayout) this.target).requestLayout();
                return;
        }
    }
}

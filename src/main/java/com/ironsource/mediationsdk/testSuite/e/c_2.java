/*
 * Runs one deferred action each time it is executed, chosen by the integer type given at
 * construction and applied to the single target object it holds. run() switches on type, casts
 * target to the class that case expects, and then changes a field on it, calls one of its methods,
 * or hands it to a static method. Cases 2, 8, 12 and 13 have no branch, so those values take the
 * default branch, as does any value outside 0 to 28. Instances share no state; all the state an
 * action touches lives on its target.
 */
package com.ironsource.mediationsdk.testSuite.e;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentActivity;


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


import app.screens.ScannerFragment;
import app.screens.SettingsSwitchFragment;
import app.screens.ToggleFragmentOne;
import app.screens.ToggleFragmentTwo;


import java.util.Calendar;
import java.util.Iterator;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import state.ExpressionStateWriter;

import tasks.ScheduledTask;


/**
 * Runnable that performs one of several deferred actions, selected by its type, on its target.
 */
public final class c_2 implements Runnable {
    /**
     * Selects the action that run() performs. The target must be of the class that the chosen case
     * casts it to, or run() throws ClassCastException.
     */
    public final int type;
    /**
     * Strong reference, so the object stays reachable at least as long as this Runnable does.
     */
    public final Object target;

    /**
     * The target comes first and the type second.
     */
    public c_2(Object target, int type) {
        // Both fields are final and set only here, so an instance's type and target never change
        // after construction.
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case ends in return or throw, so exactly one action runs and no case falls through
        // to the next. For example, type 8 has no case and reaches default, which needs a
        // ViewPagerFixedSizeLayout target.
        switch (this.type) {
            // Cases 0 and 1 only cast the target and hand it to a static method; the work is done
            // in that method.
            case 0:
                b_2.c((com.ironsource.mediationsdk.testSuite.c.a_2) this.target);
                return;
            case 1:
                b_2.b.b((b_2.b) this.target);
                return;
            case 3:
                // A null target still passes the cast, because casting null to any reference type
                // succeeds; only the check below stops it.
                DisclaimerActivity disclaimerActivity = (DisclaimerActivity) this.target;
                int disclaimerInit = DisclaimerActivity.classInitMarker;
                // Throws if the target is null, before any field is written. The same check opens
                // each of cases 3 to 7, 9, 10, 26, 27 and 28.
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
                // binding is read once into a local, so the null test and the nativeAd read below
                // use the same object even if the field changes meanwhile.
                ExpressionStateWriter expressionStateWriter = onBoardingScreenNew.binding;
                if (expressionStateWriter != null) {
                    // nativeAd is cast to IkmWidgetAdView and must not be null; a null value
                    // throws before showNativeAd is called.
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
                // navigateNext runs on whatever thread executes this Runnable; nothing here
                // switches threads.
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
            case 9:
                ToggleFragmentOne toggleFragmentOne = (ToggleFragmentOne) this.target;
                int toggleOneInit = ToggleFragmentOne.classInitMarker;
                Intrinsics.checkNotNullParameter(toggleFragmentOne, "this$0");
                // Cases 9 and 10 repeat case 7 for their own fragment types. Only the integer
                // passed with the fragment when the listener is built differs: 3 and 4 instead of
                // 2.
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
                // Case 11 has no null check, so a null target is passed on as null.
                PlayerFragment.handleDelayedAction((PlayerFragment) this.target);
                return;
            case 14:
                // Cases 14 to 25 each make one call with the cast target, mostly to a static
                // method. Case 21 instead calls onInitializationComplete on the target itself, so
                // a null target there throws NullPointerException at once.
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
                // getClass on the handler and on its delegate throws NullPointerException when
                // either is null, so a tracker missing them fails here instead of clearing the
                // flag.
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
                    // update receives the current value and true. A second run with no new request
                    // finds pending false and returns without updating.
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

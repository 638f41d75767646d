/*
 * Lets one class serve as many kinds of callback: each interface method reads the type code and
 * hands the call, with the stored data object, to an existing static helper or listener. Supported
 * paths include grouping store query rows into a map, mirroring search view padding for insets,
 * running event store queries, forwarding deferred Crashlytics providers, handling activity
 * results and task failures, and reacting to touch exploration changes. Nothing is shared between
 * instances; each holds only its type and data.
 */
package scheduling;

import android.app.Activity;
import android.database.Cursor;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.internal.q0;
import com.google.android.material.internal.r0;
import com.google.android.material.internal.s0_2;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.google.android.material.textfield.i_2;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.sdk_bmik.lf_2;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocationUpdateCallback;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.DigitalCompassActivity;

import app.location.tasks.CompassViewModel;
import app.location.tasks.PrefetchSettings;
import app.location.tasks.PrefetchTemplates;
import app.ui.CompassSettingsResult;
import listeners.TaskFailureListener;
import app.ui.LocationBaseActivity;

import e4.k_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import ma.a2_2;

import kotlin.jvm.internal.Intrinsics;

import ne.k0_2;

import y3.q_2;

// Shared callback object; type selects which wrapped action runs.
public final class CallbackDispatcher implements f4.a_2, e4.i_2, BinarySearchSeeker.SeekTimestampConverter, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, AccessibilityViewCommand, AccessibilityManagerCompat.TouchExplorationStateChangeListener, q0, Deferred.DeferredHandler, Continuation, SuccessContinuation, v3.e, OnFailureListener, ActivityResultCallback, n4.d {

    /**
     * Each interface method reads this code on its own. A code that a method does not match
     * explicitly falls to that method's default branch, where data is cast to that branch's type
     * and may throw ClassCastException.
     */
    public final int type;
    /**
     * Its runtime class must match what the branch chosen by type casts it to.
     */
    public final Object data;

    public CallbackDispatcher(Object obj, int i) {
        this.type = i;
        this.data = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        Object obj2 = this.data;
        switch (i) {
            // Reads every remaining cursor row and groups it in the supplied map, which is changed
            // in place; the method then returns null.
            case 5:
                Map map = (Map) obj2;
                Cursor cursor = (Cursor) obj;
                v3.c_2 encoding = k_2.g;
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    // Column 0 is the key, boxed to a Long. The first row for a key creates its
                    // HashSet, and later rows with the same key add to that set.
                    Set set = (Set) map.get(j);
                    if (set == null) {
                        set = new HashSet();
                        map.put(j, set);
                    }
                    // Columns 1 and 2 become one e4.j_2 entry. Because the container is a HashSet,
                    // a repeated pair can collapse into a single entry.
                    set.add(new e4.j_2(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            default:
                return EventGDTLogger.a((EventGDTLogger) obj2, (SessionEvent) obj);
        }
    }

    @Override
    public final WindowInsetsCompat c(View view, WindowInsetsCompat windowInsetsCompat, r0 padding) {
        // The padding is applied to the search view's h child, not to the view passed in.
        View view2 = ((SearchView) this.data).h;
        boolean g = s0_2.g(view2);
        int i = padding.a;
        int i2 = padding.c;
        // When s0_2.g reports true, the a and c values swap sides. Example: a=8, c=16, left inset
        // 0, right inset 24 gives left 16 and right 8+24=32; without the swap it gives left 8 and
        // right 40.
        if (g) {
            i = i2;
        }
        if (g) {
            i2 = padding.a;
        }
        // Padding b and d are used as top and bottom unchanged, and the insets are returned
        // unconsumed.
        view2.setPadding(windowInsetsCompat.getSystemWindowInsetLeft() + i, padding.b, i2 + windowInsetsCompat.getSystemWindowInsetRight(), padding.d);
        return windowInsetsCompat;
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.data, definition);
    }

    @Override
    public final Object execute() {
        int i = this.type;
        Object obj = this.data;
        switch (i) {
            // Runs a query over the log_event_dropped table through the store's g and returns the
            // result cast to b4.a_2.
            case 0:
                k_2 store = (k_2) ((e4.c_2) obj);
                store.getClass();
                int metricsFlag = b4.a_2.e;
                return (b4.a_2) store.g(new com.applovin.impl.mediation.debugger.ui.a.h(store, "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new HashMap(), new a2_2(3), 6));
            case 1:
                k_2 store2 = (k_2) ((e4.d) obj);
                // The cutoff is the clock's current reading minus store2.e.d; it is passed to the
                // store operation, whose result is returned as an Integer.
                long a = ((g4.b_2) store2.c).a() - store2.e.d;
                return (Integer) store2.g(new com.applovin.exoplayer2.a.j_2(store2, a, 2));
            default:
                // Asks the store for an iterable of transport contexts and schedules each one with
                // the arguments 1 and false.
                RescheduleTask rescheduleTask = (RescheduleTask) obj;
                k_2 store3 = (k_2) rescheduleTask.eventStore;
                store3.getClass();
                for (q_2 context : (Iterable<q_2>) store3.g(new com.applovin.exoplayer2.e.j.e(28))) {
                    ((TaskScheduler) rescheduleTask.scheduler).schedule(context, 1, false);
                }
                return null;
        }
    }

    @Override
    public final void handle(Provider provider) {
        int i = this.type;
        Object obj = this.data;
        switch (i) {
            // Type 15 forwards the provider to the native component proxy; any other type treats
            // data as a remote config listener.
            case 15:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) obj, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) obj, provider);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.type;
        Object obj2 = this.data;
        switch (i) {
            // The contents of the result are not read; any result from the launched activity
            // triggers another location permission request.
            case 25:
                LocationBaseActivity locationBaseActivity = (LocationBaseActivity) obj2;
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = LocationBaseActivity.INITIAL_INDEX;
                // These checks throw if the activity or the result is null.
                Intrinsics.checkNotNullParameter(locationBaseActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "it");
                locationBaseActivity.requestLocationPermission();
                return;
            default:
                // A new CompassSettingsResult is built for each result, so it keeps no state
                // between calls.
                new CompassSettingsResult((DigitalCompassActivity) obj2).onActivityResult((ActivityResult) obj);
                return;
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.data, display);
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.type;
        Object obj = this.data;
        switch (i) {
            // Data is only checked for null here: requireNonNull throws if it is null, and lf_2.a
            // receives null as its first argument.
            case 22:
                Objects.requireNonNull(obj);
                lf_2.a((m0.e) null, exc);
                return;
            case 23:
                lf_2.a((lf_2) obj, exc);
                return;
            default:
                // Any type code other than 22 or 23 is passed on unchanged, so that code is
                // interpreted by TaskFailureListener.
                new TaskFailureListener(obj, i).onFailure(exc);
                return;
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        int i = this.type;
        Object obj = this.data;
        switch (i) {
            case 12:
                // While touch exploration is on, the search bar becomes focusable in touch mode;
                // when it turns off, it stops being so.
                View view = (SearchBar) obj;
                int i2 = SearchBar.q;
                view.setFocusableInTouchMode(z);
                return;
            default:
                i_2 endIconDelegate = (i_2) obj;
                // The accessibility flag changes only when view h exists and its input type is 0;
                // otherwise the call does nothing.
                TextView textView = endIconDelegate.h;
                if (textView != null) {
                    int inputType = textView.getInputType();
                    boolean hasInputType = inputType != 0;
                    if (!hasInputType) {
                        // Value 2 marks d_3 as not important for accessibility while exploring,
                        // and 1 marks it as important otherwise.
                        ViewCompat.setImportantForAccessibility(endIconDelegate.d_3, z ? 2 : 1);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.data;
        int i = BottomSheetDragHandleView.k;
        // The view and the command arguments are ignored; the result of h decides whether the
        // action counts as handled.
        return bottomSheetDragHandleView.h();
    }

    @Override
    public final Task then(Object obj) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.data, (ConfigContainer) obj);
    }

    @Override
    public final long timeUsToTargetTime(long j) {
        // Lets a binary search seek compare FLAC frames by sample number instead of by time in
        // microseconds.
        return ((FlacStreamMetadata) this.data).getSampleNumber(j);
    }

    @Override
    public final Object then(Task task) {
        int i = this.type;
        Object obj = this.data;
        switch (i) {
            case 17:
                // Types 17 and 18 feed the completed task to their helper; any other type treats
                // data as an earlier Task.
                return SessionReportingCoordinator.a((SessionReportingCoordinator) obj, task);
            case 18:
                return Utils.c((CountDownLatch) obj, task);
            default:
                return FirebaseRemoteConfig.h((Task) obj, task);
        }
    }
}

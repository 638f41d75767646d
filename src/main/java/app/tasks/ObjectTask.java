/*
 * Performs one side-effecting call on a single target object, chosen by an opcode, so that the
 * call can be posted as a Runnable. Each case casts target to the type it needs and then either
 * calls a static helper with it or invokes a method on it directly. A target of the wrong type for
 * its opcode fails with ClassCastException when run() executes. Opcode 25 has no case of its own,
 * so it and every value above 28 or below 0 reach the default branch.
 */
package app.tasks;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.customview.widget.ViewDragHelper;

import com.chartboost.sdk.impl.lc_2;
import com.chartboost.sdk.impl.u8_2;
import com.fyber.fairbid.ads.FairBidListener;
import com.fyber.fairbid.ek;
import com.fyber.fairbid.f1_2;
import com.fyber.fairbid.fb_2;
import com.fyber.fairbid.gb_2;
import com.fyber.fairbid.h1_2;
import com.fyber.fairbid.i2_2;
import com.fyber.fairbid.if__2;
import com.fyber.fairbid.li;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.nk;
import com.fyber.fairbid.sdk.mediation.FairBidListenerHandler;
import com.fyber.fairbid.sdk.mediation.adapter.hyprmx.HyprmxAdapter;
import com.fyber.fairbid.sdk.mediation.adapter.ironsource.IronSourceAdapter;
import com.fyber.fairbid.sdk.mediation.data.AdapterStatusRepository;
import com.fyber.fairbid.w0_2;
import com.fyber.fairbid.x8_2;
import com.fyber.fairbid.z9_2;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.concurrent.ExecutorService;

import scheduling.CallbackDispatcher;
import scheduling.Scheduler;

import sheets.SettleTracker;

import store.SearchTextBinding;

import widgets.StateUpdater;

public final class ObjectTask implements Runnable {

    public final int opcode; // selects the action run() performs on target
    public final Object target;

    public ObjectTask(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (opcode) {
            case 0:
                lc_2 descendant = (lc_2) target;
                descendant.requestLayout();
                break;
            case 1:
                u8_2.a((u8_2) target);
                break;
            case 2:
                ExecutorService executorService = (ExecutorService) target;
                // shutdown stops new submissions but lets tasks already queued finish; it does not
                // wait for them to end.
                executorService.shutdown();
                break;
            case 3:
                f1_2.a((f1_2) target);
                break;
            case 4:
                fb_2.a((fb_2) target);
                break;
            case 5:
                ((ek) target).a();
                break;
            case 6:
                gb_2.a((gb_2) target);
                break;
            case 7:
                h1_2.a((h1_2) target);
                break;
            case 8:
                i2_2.a((i2_2) target);
                break;
            case 9:
                ((if__2.a_2) target).notifyDataSetChanged();
                break;
            case 10:
                li.a((li) target);
                break;
            case 11:
                NetworkAdapter networkAdapter = (NetworkAdapter) target;
                // Cases 11 through 18 each pass the cast target to a static method of the target's
                // own class.
                NetworkAdapter.a(networkAdapter);
                break;
            case 12:
                AdapterPool adapterPool = (AdapterPool) target;
                AdapterPool.c(adapterPool);
                break;
            case 13:
                Activity activity = (Activity) target;
                nk.a(activity);
                break;
            case 14:
                AlertDialog.Builder builder = (AlertDialog.Builder) target;
                nk.a(builder);
                break;
            case 15:
                FairBidListener fairBidListener = (FairBidListener) target;
                FairBidListenerHandler.a(fairBidListener);
                break;
            case 16:
                HyprmxAdapter hyprmxAdapter = (HyprmxAdapter) target;
                HyprmxAdapter.a(hyprmxAdapter);
                break;
            case 17:
                IronSourceAdapter ironSourceAdapter = (IronSourceAdapter) target;
                IronSourceAdapter.a(ironSourceAdapter);
                break;
            case 18:
                AdapterStatusRepository adapterStatusRepository = (AdapterStatusRepository) target;
                AdapterStatusRepository.a(adapterStatusRepository);
                break;
            case 19:
                w0_2.a((w0_2) target);
                break;
            case 20:
                x8_2.d((x8_2) target);
                break;
            case 21:
                z9_2.a((z9_2) target);
                break;
            case 22: {
                Scheduler scheduler = (Scheduler) target;
                // Mode 2 here, while DispatchRunnable's upload path builds its CallbackDispatcher
                // from the event store with mode 1. Both paths run it through
                // SearchTextBinding.runGuarded, so the scheduler's guard must be of that type.
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(scheduler, 2);
                ((SearchTextBinding) scheduler.guard).runGuarded(callbackDispatcher);
                break;
            }
            case 23: {
                DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) target;
                DefaultAnalyticsCollector.f(defaultAnalyticsCollector);
                break;
            }
            case 24:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                carouselLayoutManager.t();
                break;
            case 26:
                StateUpdater stateUpdater = (StateUpdater) target;
                stateUpdater.update(true);
                break;
            case 27: {
                SettleTracker settleTracker = (SettleTracker) target;
                // Cleared before anything else, so the flag is already false whichever branch
                // follows, including when neither branch runs.
                settleTracker.settlePosted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settleTracker.behavior;
                ViewDragHelper dragHelper = behavior.j;
                // Keep settling while the drag helper moves; otherwise finish in the settling state
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    // While continueSettling(true) reports further movement, settleTo is called
                    // again with the same targetState, so the settle continues step by step.
                    settleTracker.settleTo(settleTracker.targetState);
                } else if (behavior.i == 2) {
                    // Reached only when the drag helper is null or has stopped settling; if
                    // behavior.i is anything but 2, this step does nothing more.
                    behavior.h(settleTracker.targetState);
                }
                break;
            }
            case 28:
                com.google.android.material.textfield.c_2 iconDelegate = (com.google.android.material.textfield.c_2) target;
                iconDelegate.t(true);
                break;
            default: {
                com.google.android.material.textfield.i_2 delegate = (com.google.android.material.textfield.i_2) target;
                // The popup state is read once, and that same value is both passed to t and stored
                // in m.
                boolean popupShowing = delegate.h.isPopupShowing();
                delegate.t(popupShowing);
                delegate.m = popupShowing;
                break;
            }
        }
    }
}

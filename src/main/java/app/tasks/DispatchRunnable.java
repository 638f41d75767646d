/*
 * Runs one of several queued actions whose loosely typed fields are cast according to an opcode.
 * Opcodes 0 to 2 forward the fields to static methods. Any other opcode drives an upload attempt
 * through a Controller: it first runs a CallbackDispatcher under the controller's guard, then
 * uploads the event when a connected network exists, or otherwise reschedules it inside a database
 * transaction with the attempt number raised by one. On that path the Runnable held in extra runs
 * last, whatever the outcome.
 */
package app.tasks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.applovin.exoplayer2.e.j.e;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.impl.d;
import com.fyber.fairbid.h7_2;
import com.fyber.fairbid.i6_2;
import com.fyber.fairbid.nj;
import com.fyber.fairbid.s1;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import events.AdCompletionNotifier;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import scheduling.BottomSheetDialogHolder;
import scheduling.CallbackDispatcher;
import scheduling.Controller;
import scheduling.RetryScheduler;

import store.SearchTextBinding;

import sync.Guard;

import timing.Clock;

public final class DispatchRunnable implements Runnable {

    /**
     * 0, 1 and 2 are the static forwards; every other value, including negatives, takes the
     * Controller branch.
     */
    public final int opcode; // selects the action run() performs
    public final Object receiver;
    public final Object argument;
    public final int number;
    public final Object extra;

    public DispatchRunnable(
        Object receiver,
        Object argument,
        int number,
        Object extra,
        int opcode
    ) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.argument = argument;
        this.number = number;
        this.extra = extra;
    }

    /**
     * Sets the same fields as the first constructor, but takes extra before number, so a call site
     * must match the parameter order of the overload it uses.
     */
    public DispatchRunnable(
            Object receiver, Object argument, Object extra, int number, int opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
        this.number = number;
    }

    @Override
    public void run() {
        switch (opcode) {
            case 0:
                // These casts must match what the constructor received; a mismatched receiver,
                // argument or extra throws ClassCastException when run() executes, not when the
                // task is built.
                d.a((AdCallback) receiver, (Ad) argument, (String) extra, number);
                break;
            case 1:
                i6_2.a((ScheduledExecutorService) receiver, (JSONObject) argument, (h7_2) extra, number);
                break;
            case 2:
                nj.a((s1) receiver, (nj) argument, number, (String) extra);
                break;
            default:
                Controller controller = (Controller) receiver;
                AdCompletionNotifier event = (AdCompletionNotifier) argument;
                Runnable opcodeRunnable = (Runnable) extra;

                BottomSheetDialogHolder uploader = controller.scheduler;
                Guard database = controller.guard;
                try {
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(controller.eventStore, 1);
                    ((SearchTextBinding) database).runGuarded(callbackDispatcher);
                    ConnectivityManager cm =
                            (ConnectivityManager) controller.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // A null active network counts as offline, just like a network that exists but
                    // is not connected.
                    boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                    if (isConnected) {
                        // number is passed on unchanged here; only the offline and exception paths
                        // add one to it.
                        controller.upload(event, number);
                    } else {
                        // Offline: reschedule inside a transaction, waiting while the database is locked
                        SearchTextBinding searchTextBinding = (SearchTextBinding) database;
                        SQLiteDatabase wdb = searchTextBinding.getDatabase();
                        e failureCallback = new e(27);

                        Clock clock = (Clock) searchTextBinding.clock;
                        // With start at 1000 and a lockTimeout of 200 on this clock, a locked
                        // database is retried every 50 ms until the clock reads 1200 or later.
                        long start = clock.getTime();
                        while (true) {
                            try {
                                wdb.beginTransaction();
                                break;
                            } catch (SQLiteDatabaseLockedException ex) {
                                long now = clock.getTime();
                                if (now >= searchTextBinding.config.lockTimeout + start) {
                                    // On timeout the lock exception goes to failureCallback and
                                    // the loop ends; the scheduling steps below run in either
                                    // case.
                                    failureCallback.apply(ex);
                                    break;
                                }
                                SystemClock.sleep(50);
                            }
                        }
                        try {
                            ((RetryScheduler) uploader).schedule(event, 1 + number, false);
                            // The reschedule is committed only if schedule returns without
                            // throwing; otherwise endTransaction rolls it back.
                            wdb.setTransactionSuccessful();
                        } finally {
                            wdb.endTransaction();
                        }
                    }
                } catch (SynchronizationException callback) {
                    ((RetryScheduler) uploader).schedule(event, 1 + number, false);
                } finally {
                    // A SynchronizationException from the guarded dispatch or the upload also
                    // reschedules the event at number + 1, but without a transaction. The
                    // completion runnable runs here in every case, including when an unchecked
                    // exception leaves the block.
                    opcodeRunnable.run();
                }
                break;
        }
    }
}

/*
 * Packs a branch number and up to three objects into one Runnable, so that unrelated deferred
 * callbacks can share a class. run reads kind, casts owner, payload and extra to the types that
 * branch expects, and calls into them. The two constructors take the same four values in different
 * argument orders, so which field holds which object depends on the constructor used. Kinds 0 to
 * 14 have their own branches, and any other value falls through to the slider tick check.
 */
package app.request;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.location.Location;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.androidnetworking.error.ANError;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.otaliastudios.cameraview.CameraView;
import com.yandex.div.core.view2.divs.widgets.DivSliderView;

import json.fields.fh;

import ja.o_2;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import l8.m_2;

import ma.m2_2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.l1_2;

import z7.p_2;
import z7.s_2;
import z7.u_2;
import z7.y_2;

/**
 * Runs one of several deferred callbacks, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Fixed at construction. Any value outside 0 to 14 takes the default branch.
     */
    public final int kind;
    /**
     * These three fields are untyped. Each branch casts them, so objects of the wrong type for a
     * kind fail with ClassCastException only when run executes.
     */
    public final Object owner;
    public final Object payload;
    public final Object extra;

    /**
     * The argument order here is owner, kind, payload, extra.
     */
    public DispatchRunnable(Object a, int x, Object payload, Object t) {
        this.kind = x;
        this.owner = a;
        this.payload = payload;
        this.extra = t;
    }

    /**
     * The argument order here is payload, extra, owner, kind. The fields are the same; only their
     * positions differ.
     */
    public DispatchRunnable(Object p, Object t, Object a, int x) {
        this.kind = x;
        this.payload = p;
        this.extra = t;
        this.owner = a;
    }

    @Override
    public final void run() {

        switch (this.kind) {

            case 0: {
                a0.e apiCall = (a0.e) this.payload;
                ANError error = (ANError) this.extra;

                // The error goes to b first, and d is called only after b returns.
                apiCall.b(error);

                apiCall.d();
                return;
            }

            case 1: {
                x1.b_2 holder = (x1.b_2) this.owner;

                ComponentName name = (ComponentName) this.payload;
                IBinder service = (IBinder) this.extra;

                // The listener is read when run executes, not when the runnable was built, so a
                // listener cleared in between means the connection is silently not reported.
                x1.a_2 listener = holder.p;

                if(listener != null) {
                    listener.a(name, service);
                }

                return;
            }

            case 2: {
                View view = (View) payload;
                Runnable runnable = (Runnable) this.extra;

                i2.h holder = (i2.h) this.owner;

                // b always runs on the view. The optional runnable runs after it, and a null one
                // is skipped.
                holder.b(view);

                if(runnable != null) {
                    runnable.run();
                }

                return;
            }

            case 3: {
                Context context = (Context) payload;
                String str = (String) this.extra;

                Runnable runnable = (Runnable) this.owner;

                // The string is converted by b before d receives it with the context. The owner
                // runnable, if present, is handed to k afterwards.
                j2.h.d(context, j2.h.b(str));

                if(runnable != null) {
                    j2.h.k(runnable);
                }

                return;
            }

            case 4: {
                k2.i_2 ad = (k2.i_2) this.owner;

                f2.b_2 error = (f2.b_2) this.payload;
                k2.j_2 listener = (k2.j_2) this.extra;

                // The ad's own g listener gets onError whether or not the extra listener is null.
                h2.a_2 l = ad.g;
                if(l != null) {
                    l.onError(error);
                }

                if(listener != null) {

                    // A PartialLoad ad whose s flag is set while t is still clear is reported as a
                    // new error with code 6 that wraps the original text, for example "PartialLoad
                    // load failed after display - " followed by the error. Every other case
                    // forwards the original error unchanged.
                    if(ad.b == f2.a_2.PartialLoad && ad.s.get() && !ad.t.get()) {
                        String message = String.format("%s load failed after display - %s", ad.b, error);

                        listener.onVastLoadFailed(ad, new f2.b_2(6, message));
                    } else {
                        listener.onVastLoadFailed(ad, error);
                    }
                }

                return;
            }

            case 5: {
                k2.i_2 ad = (k2.i_2) this.owner;
                f2.b_2 error = (f2.b_2) this.extra;

                io.bidmachine.ads.networks.vast.e listener = (io.bidmachine.ads.networks.vast.e) this.payload;

                // A null listener means the show failure is dropped.
                if(listener != null) {
                    listener.onVastShowFailed(ad, error);
                }

                return;
            }

            case 6: {
                View child = (View) this.extra;

                // A null child or a null scroller ends this branch with nothing done.
                if(child != null) {
                    k4.i_2 behavior = (k4.i_2) this.owner;
                    OverScroller scroller = behavior.e;

                    if(scroller != null) {
                        // Keep scrolling while the fling runs, then let the app bar settle
                        if(scroller.computeScrollOffset()) {
                            // The child is moved to the scroller's current Y and this same
                            // runnable is reposted for the next animation frame. The loop ends
                            // only when computeScrollOffset returns false.
                            behavior.i((CoordinatorLayout) this.payload, child, behavior.e.getCurrY());
                            ViewCompat.postOnAnimation(child, this);

                        } else {
                            // After the fling, behavior and child are cast to the app bar types,
                            // so this kind needs exactly those concrete classes.
                            CoordinatorLayout parent = (CoordinatorLayout) this.payload;
                            AppBarLayout.BaseBehavior appBarBehavior = (AppBarLayout.BaseBehavior) behavior;
                            AppBarLayout appBar = (AppBarLayout) child;

                            appBarBehavior.o(parent, appBar);

                            if(appBar.m) {
                                appBar.e(appBar.f(AppBarLayout.BaseBehavior.l(parent)));
                            }
                        }
                    }
                }

                return;
            }

            case 7: {
                FrameLayout separator = (FrameLayout) this.extra;
                l4.a_2 holder = (l4.a_2) this.owner;

                // The payload view and the extra FrameLayout are passed to the holder's i in that
                // order.
                holder.i((View) this.payload, separator);

                return;
            }

            case 8: {
                com.fyber.a_2 binding = (com.fyber.a_2) this.owner;

                m8.b_2 delegate = ((CameraView) binding.e_3).z;
                PointF point = (PointF) this.payload;

                PointF[] list = new PointF[]{point};

                // Entry 1 of the delegate's b collection is the view that gets moved. If it is
                // absent, only the listener loop runs.
                View view = (View) delegate.b.get(1);

                if(view != null) {
                    view.clearAnimation();
                    PointF point2 = list[0];

                    // The view is centred on the point. For a 100-pixel-wide view and x = 300 the
                    // offset is 300 - 50 = 250. Integer division drops the odd pixel, so a
                    // 101-pixel view also uses 50.
                    int offsetX = (int) (point2.x - (float) (view.getWidth() / 2));
                    int offsetY = (int) (point2.y - (float) (view.getHeight() / 2));

                    view.setTranslationX((float) offsetX);
                    view.setTranslationY((float) offsetY);
                }

                Iterator listeners = ((CameraView) binding.e_3).s.iterator();

                while(listeners.hasNext()) {
                    l1_2 listener = (l1_2) listeners.next();
                    listener.getClass();
                }

                return;
            }

            case 9: {
                p_2 session = (p_2) this.owner;

                y7.f_2 flashMode = (y7.f_2) this.payload;

                // The flash mode is applied to the request builder first, and the boolean result
                // decides the path taken outside preview.
                boolean applied = session.d0(session.a0_3, flashMode);
                boolean isPreview = session.d_3.f == h8.e.PREVIEW;

                // In preview, o is set to OFF, the mode is applied and one capture is sent. Then o
                // takes the extra value, the mode is applied again and g0 runs. A
                // CameraAccessException from capture is rethrown through k0.
                if(isPreview) {
                    session.o = y7.f_2.OFF;
                    session.d0(session.a0_3, flashMode);
                    try {
                        session.Z.capture(session.a0_3.build(), null, null);
                    } catch (CameraAccessException e) {
                        throw p_2.k0(e);
                    }

                    session.o = (y7.f_2) this.extra;
                    session.d0(session.a0_3, flashMode);
                    session.g0();

                } else if(applied) {
                    // Outside preview, g0 runs only when the first d0 call returned true.
                    session.g0();
                }

                return;
            }

            case 10: {
                s_2 dispatcher = (s_2) this.owner;
                // If e accepts the payload value, q runs. Otherwise the extra value is stored in H
                // instead.
                if (dispatcher.e((y7.e) this.payload)) {
                    dispatcher.q();
                } else {
                    dispatcher.H = (y7.e) this.extra;
                }

                return;
            }

            case 11: {
                x7.l_2 holder = (x7.l_2) this.payload;
                File file = (File) this.extra;

                s_2 session = (s_2) this.owner;
                y_2.e_3.a(1, "takeVideoSnapshot:", "running. isTakingVideo:", session.T());

                // The holder is filled from the session's fields as they are when run executes, so
                // values changed after posting are the ones used.
                holder.d = file;
                holder.a = true;
                holder.e = session.q;
                holder.f = session.r;

                Location location = session.u;
                holder.getClass();

                holder.j = session.M;
                holder.l = session.N;

                holder.g = session.J;
                holder.h = session.K;
                holder.i = session.L;

                r8.b_2 size = session.Q(4);

                HashMap cache = r8.a_2.d;

                // Q(4) supplies a size whose b and c values go to r8.a_2.a, and X receives that
                // result together with the filled holder.
                session.X(holder, r8.a_2.a(size.b, size.c));

                return;
            }

            case 12: {
                try {
                    h8.d.e_3.a(1, ((h8.c_2) this.payload).a.toUpperCase(), "- Executing.");
                    // The callable's result is cast to Task. A non-Task result throws
                    // ClassCastException, which the catch below treats like any other failure.
                    Object state = ((h8.c_2) this.payload).c.call();

                    Task task = (Task) state;
                    m_2 tracker = (m_2) this.extra;

                    h8.a_2 completeListener = new h8.a_2(this, 0);

                    // An already complete task is wrapped with the listener and handed straight to
                    // the tracker's d method. An unfinished one gets the listener attached, with
                    // the tracker's d field as the executor it runs on.
                    if (task.isComplete()) {
                        b0.f_2 taggedRunnable = new b0.f_2(completeListener, task);
                        tracker.d(taggedRunnable);

                        return;
                    }

                    task.addOnCompleteListener(tracker.d, completeListener);

                } catch (Exception e) {
                    // On failure the error is logged, and it is passed to the owner's callback
                    // only when the job's d flag is set. It is then set on the job's task source;
                    // trySetException has no effect if a result was already set.
                    h8.d.e_3.a(1, ((h8.c_2) this.payload).a.toUpperCase(), "- Finished with ERROR.", e);

                    if(((h8.c_2) this.payload).d) {
                        u_2 callback = ((u_2) ((h8.d) this.owner).a);

                        y_2.d(callback.b, e, false);
                    }

                    ((h8.c_2) this.payload).b.trySetException(e);
                    // The owner's d object is the lock, so h8.d.a runs for this job under the same
                    // lock other code takes on it.
                    synchronized (((h8.d) this.owner).d) {
                        h8.d.a((h8.d) this.owner, (h8.c_2) this.payload);
                    }
                }

                return;
            }

            case 13: {
                ea.f_2 receiver = (ea.f_2) this.payload;

                // Only the e field of the extra object is passed on, with the owner, to the
                // receiver's c.
                String viewId = ((fh) this.extra).e;
                receiver.c((o_2) this.owner, viewId);

                return;
            }

            case 14: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.extra;
                View view = (View) this.owner;

                // The width is read when run executes. Before the view is laid out, Android
                // reports 0.
                callback.invoke(Integer.valueOf(view.getWidth()));

                return;
            }

            default: {
                DivSliderView slider = (DivSliderView) this.extra;

                // Without any tick drawable there is nothing to overlap, so the check stops here.
                if (slider.getActiveTickMarkDrawable() == null && slider.getInactiveTickMarkDrawable() == null) {
                    return;
                }

                float diff = slider.getMaxValue() - slider.getMinValue();

                Drawable activeTickMarkDrawable = slider.getActiveTickMarkDrawable();
                int w = activeTickMarkDrawable != null ? activeTickMarkDrawable.getIntrinsicWidth() : 0;

                Drawable inactiveTickMarkDrawable = slider.getInactiveTickMarkDrawable();

                // Overlap is judged by the wider tick drawable times the value range, compared
                // with the view width. Ticks 10 wide over a range of 0 to 50 need 500 pixels, so a
                // 400-pixel-wide slider reports overlap.
                if(Math.max(w, inactiveTickMarkDrawable != null ? inactiveTickMarkDrawable.getIntrinsicWidth() : 0) * diff > slider.getWidth()) {
                    m2_2 controller = (m2_2) this.owner;

                    ra.d callback = controller.g;

                    // A null g skips reporting entirely.
                    if(callback != null) {
                        Iterator iterator = callback.e.listIterator();
                        boolean flag = false;

                        // Report the overlap only once
                        while(iterator.hasNext()) {
                            // Any recorded throwable whose message equals the overlap text sets
                            // the flag, so an existing report blocks a new one.
                            if (Intrinsics.areEqual(((Throwable) iterator.next()).getMessage(), "Slider ticks overlap each other.")) {
                                flag = true;
                            }
                        }

                        if(!flag) {
                            // g is read again before reporting, and a null at this point also
                            // skips the report.
                            ra.d callback2 = controller.g;

                            if(callback2 != null) {
                                callback2.b(new Throwable("Slider ticks overlap each other."));
                            }
                        }

                    }

                }

                return;
            }

        }
    }
}

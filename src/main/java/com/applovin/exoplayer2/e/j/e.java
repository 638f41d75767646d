/*
 * Packs many small single-method implementations into one class, picking the behavior by the
 * integer kind passed to the constructor; each interface method switches on that kind to choose a
 * branch. One instance can be handed to any of the implemented interfaces, but only the branches
 * of the method actually called matter. Branches cast their Object argument to the type that case
 * expects, so a value of another type fails with ClassCastException. The kind never changes after
 * construction, so an instance always takes the same branch of a given method.
 */
package com.applovin.exoplayer2.e.j;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g.e.g_2;
import com.applovin.exoplayer2.m.o_2;
import com.fyber.fairbid.ads.Banner;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.c6_2;
import com.fyber.fairbid.d7_2;
import com.fyber.fairbid.m0_2;
import com.fyber.fairbid.mediation.LocationProvider;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.sdk_bmik.AdLog;

import persistence.Controller;
import persistence.DropdownEndIconDelegate;
import persistence.SearchTextBinding;

import json.fields.ItemSchema;
import json.fields.DivMenuItem;
import json.fields.AdLoadListener;
import json.fields.ValueSchema;

import json.AdsManagerCompanion;

import validation.Predicate;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import transport.EventEncoding;
import transport.StateMutator;

import app.controller.CoreController;

import validation.Validator;

public final class e implements l_2, g_2.a_2, com.applovin.exoplayer2.g_2.a_2, c6_2, d7_2, LocationProvider.b_2, StateMutator, DropdownEndIconDelegate, Predicate, Validator {
    /**
     * Selects the branch in every switch below; a value no case lists falls to that method's
     * default branch, e.g. kind 40 in accept reaches Rewarded.b.
     */
    public final int kind;

    public e(int i) {
        this.kind = i;
    }

    @Override
    public final boolean a(Object obj) {
        // Unboxing the argument means a null or non-Long value throws before m0_2.a is reached.
        return m0_2.a(((Long) obj).longValue());
    }

    @Override
    public final Object apply(Object obj) {
        // The unused static reads below make sure the store class is initialized.
        switch (this.kind) {
            // Never returns: the incoming throwable becomes the cause of a
            // SynchronizationException about opening the database.
            case 25:
                Throwable exception = (Throwable) obj;
                EventEncoding encoding = SearchTextBinding.ENCODING;
                throw new SynchronizationException("Timed out while trying to open db.", exception);
            // Same pattern as kind 25, with a message about acquiring the lock instead.
            case 27:
                Throwable exception2 = (Throwable) obj;
                EventEncoding encoding2 = SearchTextBinding.ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", exception2);
            case 26:
                EventEncoding encoding3 = SearchTextBinding.ENCODING;
                // Reads the first column of the next row as a long; a cursor with no further row
                // yields 0L instead of failing.
                return Long.valueOf(((Cursor) obj).moveToNext() ? ((Cursor) obj).getLong(0) : 0L);
            case 28:
                EventEncoding encoding4 = SearchTextBinding.ENCODING;
                // The join keeps only transport contexts referenced by at least one event row, and
                // distinct stops a context with several events from appearing once per event; the
                // rows are then mapped by readCursor using a Controller built with 2.
                return SearchTextBinding.readCursor(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new Controller(2));
            default:
                EventEncoding encoding5 = SearchTextBinding.ENCODING;
                // Every unlisted kind reports whether the cursor holds at least one row.
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
        }
    }

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return g_2.d(i, i2, i3, i4, i5);
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        // Kinds 3 to 9 each pick their own bundle factory; any other kind, including 0 to 2, falls
        // through to o_2.a.
        switch (this.kind) {
            case 3:
                return com.applovin.exoplayer2.h.a.a_2.a(bundle);
            case 4:
                return com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle);
            case 5:
                return com.applovin.exoplayer2.i.a_2.a(bundle);
            case 6:
                return com.applovin.exoplayer2.j.c_2.c_3.b(bundle);
            case 7:
                return com.applovin.exoplayer2.j.c_2.e.a(bundle);
            case 8:
                return com.applovin.exoplayer2.j.i_2.a(bundle);
            case 9:
                return com.applovin.exoplayer2.m.b_2.a(bundle);
            default:
                return o_2.a(bundle);
        }
    }

    @Override
    public final boolean isValid(List list) {
        switch (this.kind) {
            case 6:
                AdLoadListener valueListener = ValueSchema.LISTENER;
                // checkNotNullParameter throws on a null list before the emptiness check runs.
                Intrinsics.checkNotNullParameter(list, "it");
                return !list.isEmpty();
            case 7:
                AdLoadListener menuListener = DivMenuItem.LISTENER;
                Intrinsics.checkNotNullParameter(list, "it");
                return !list.isEmpty();
            case 28:
                AdLoadListener itemListener = ItemSchema.LISTENER;
                Intrinsics.checkNotNullParameter(list, "it");
                // size() >= 1 is the same test as non-empty, so every branch of this method
                // returns the same result and they differ only in which static field they read.
                return list.size() >= 1;
            default:
                AdLoadListener itemListener2 = ItemSchema.LISTENER;
                Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
            case 23:
            case 24:
            case 25:
                // Length at least 1 means the string is non-empty; a null argument throws
                // NullPointerException. Every branch applies this same test.
                return ((String) obj).length() >= 1;
            case 5:
                AdLoadListener valueListener = ValueSchema.LISTENER;
                return ((String) obj).length() >= 1;
            case 9:
                AdLoadListener menuListener = DivMenuItem.LISTENER;
                return ((String) obj).length() >= 1;
            case 26:
            default:
                AdLoadListener itemListener = ItemSchema.LISTENER;
                return ((String) obj).length() >= 1;
        }
    }

    @Override
    public final h_2[] createExtractors() {
        // Only kind 0 uses a_2.a; every other kind gets b0_2.b.
        switch (this.kind) {
            case 0:
                return a_2.a();
            default:
                return b0_2.b();
        }
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        switch (this.kind) {
            case 0:
                // Both branches pass this instance along with the uri and map, so the result here
                // does not depend on kind.
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override
    public final void a(Exception exc) {
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 12 to 19 each call one Banner, Interstitial or Rewarded method; the branches that
        // call intValue() throw on a null argument, while the others pass the boxed Integer on as
        // it is.
        switch (this.kind) {
            case 12:
                Banner.b((Integer) obj);
                return;
            case 13:
                Banner.a(((Integer) obj).intValue());
                return;
            case 14:
                Banner.c((Integer) obj);
                return;
            case 15:
                Interstitial.c((Integer) obj);
                return;
            case 16:
                Interstitial.a(((Integer) obj).intValue());
                return;
            case 17:
                Interstitial.b((Integer) obj);
                return;
            case 18:
                Rewarded.a(((Integer) obj).intValue());
                return;
            case 19:
                Rewarded.c((Integer) obj);
                return;
            default:
                Rewarded.b((Integer) obj);
                return;
        }
    }
}

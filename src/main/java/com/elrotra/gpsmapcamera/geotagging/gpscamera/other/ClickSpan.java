package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import json.fields.s0_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ma.r2_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 holds a Context and a URLSpan; kind 1 holds a holder and an action list.
 */
public final class ClickSpan extends ClickableSpan {
    public final int kind;
    public final Object context;
    public final Object span;

    public ClickSpan(Context context, URLSpan span) {
        kind = 0;
        this.context = context;
        this.span = span;
    }

    /**
     * The fields are crossed over here: span keeps the holder and context keeps the action list.
     */
    public ClickSpan(r2_2 holder, List actions) {
        kind = 1;
        this.span = holder;
        this.context = actions;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object span = this.span;
        Object context = this.context;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // Launch failures are only printed, so a click with no handler or a bad URL never
                // throws.
                try {
                    Context context2 = (Context) context;

                    String url = ((URLSpan) span).getURL();
                    Intrinsics.checkNotNullExpressionValue(url, "getURL(...)");
                    Intrinsics.checkNotNullParameter(context2, "receiver$0");
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context2.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "p0");
                r2_2 holder = (r2_2) span;
                ma.p_2 actionBinder = (ma.p_2) ((q9.a_2) holder.a.getDiv2Component$div_release()).I.get();
                Intrinsics.checkNotNullExpressionValue(actionBinder, "divView.div2Component.actionBinder");
                List customActions = (List) context;
                ja.o_2 divView = holder.a;
                Intrinsics.checkNotNullParameter(divView, "divView");
                Intrinsics.checkNotNullParameter(customActions, "actions");
                // The loop reuses context; it ends holding the first action with menu items, or
                // null.
                Iterator iterator = ((Iterable) customActions).iterator();
                // find the first action that carries menu items
                while (true) {
                    if (!iterator.hasNext()) {
                        // An empty list, or one with no menu items, falls through to the else
                        // branch.
                        context = null;
                        break;
                    }
                    context = iterator.next();
                    Collection collection = (Collection) ((s0_2) context).b;
                    if (!(collection == null || collection.isEmpty())) break;
                }
                s0_2 divActionClick = (s0_2) context;
                if (divActionClick != null) {
                    List menuItems = divActionClick.b;
                    if (menuItems != null) {
                        rb.a_2 popupHolder = new rb.a_2(view.getContext(), view, divView);
                        popupHolder.d = new ma.m_2(actionBinder, divView, menuItems);
                        divView.p();
                        divView.B(new a9.b_2());
                        actionBinder.b.getClass();
                        actionBinder.c.a(divActionClick, divView.getExpressionResolver());
                        new app.dispatch.c_2(popupHolder, 28).onClick(view);
                    }
                } else {
                    // With no menu-bearing action, the whole list goes to the binder under the
                    // "click" source.
                    actionBinder.b(divView, view, customActions, "click");
                }
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // Only kind 0 calls super, so only link spans get the default colour and underline.
        switch (kind) {
            case 0:
                super.updateDrawState(paint);
                return;
            default:
                Intrinsics.checkNotNullParameter(paint, "ds");
        }
    }
}

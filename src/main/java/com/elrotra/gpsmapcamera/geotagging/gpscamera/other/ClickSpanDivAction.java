// DivKit's action span that R8 merged into ClickSpan as its kind 1, moved out: its constructor, and its case as onClick.
// It names DivKit classes that exist nowhere and nothing constructs it, so this file stays out of the build.
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other;

import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class ClickSpanDivAction {
    Object span;
    Object context;

    /**
     * The fields are crossed over here: span keeps the holder and context keeps the action list.
     */
    public ClickSpanDivAction(r2_2 holder, List actions) {
        this.span = holder;
        this.context = actions;
    }

    public void onClick(View view) {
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
    }
}

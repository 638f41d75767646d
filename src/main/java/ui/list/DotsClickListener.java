/*
 * One click listener serves several targets: the type given to the constructor picks how the
 * captured object and position are used on click. Type 0 treats the object as a LanguageAdapter
 * and passes its item at the position to onLanguageSelected. Types 1 to 3 treat it as one of three
 * dots indicators and forward the position to that indicator's pager. Any other type hands the
 * object, position and view to a static method. The type and object must agree, because a type
 * paired with the wrong kind of object fails with a ClassCastException on click.
 */
package ui.list;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class DotsClickListener implements View.OnClickListener {
    /**
     * Index the click refers to: an item index for the language list, a dot index for the
     * indicators.
     */
    public final int position;
    public final int type;

    public DotsClickListener(Object obj, int i, int i2) {
        this.type = i2;
        this.obj = obj;
        this.position = i;
    }

    public final Object obj;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        int position = this.position;
        Object obj = this.obj;
        // type picks which captured target handles the click
        switch (i) {
            case 0:
                LanguageAdapter adapter = (LanguageAdapter) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The item is read when the click happens, not when the listener was made, so it
                // reflects the list's contents at that moment.
                Object obj2 = adapter.items.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                adapter.onLanguageSelected.invoke(obj2);
                return;
            case 1:
                DotsIndicator dotsIndicator = (DotsIndicator) obj;
                int dotsInit = DotsIndicator.p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dotsIndicator, "this$0");
                // Clicks are ignored while dots are not clickable. Otherwise the position is
                // passed on only when it is below the pager's item count, which counts as 0 when
                // no pager is attached; for example, with 3 pages a click on dot 3 is dropped.
                if (dotsIndicator.getDotsClickable()) {
                    a9.c_2 dotsAdapter = dotsIndicator.getPager();
                    int itemCount = dotsAdapter != null ? dotsAdapter.getCount() : 0;
                    if (position < itemCount) {
                        a9.c_2 pager = dotsIndicator.getPager();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(pager);
                        pager.b(position);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                SpringDotsIndicator springDotsIndicator = (SpringDotsIndicator) obj;
                int springInit = SpringDotsIndicator.s;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(springDotsIndicator, "this$0");
                if (springDotsIndicator.getDotsClickable()) {
                    a9.c_2 dotsAdapter2 = springDotsIndicator.getPager();
                    int itemCount2 = dotsAdapter2 != null ? dotsAdapter2.getCount() : 0;
                    if (position < itemCount2) {
                        a9.c_2 pager2 = springDotsIndicator.getPager();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(pager2);
                        pager2.b(position);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) obj;
                int wormInit = WormDotsIndicator.r;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wormDotsIndicator, "this$0");
                if (wormDotsIndicator.getDotsClickable()) {
                    a9.c_2 dotsAdapter3 = wormDotsIndicator.getPager();
                    int itemCount3 = dotsAdapter3 != null ? dotsAdapter3.getCount() : 0;
                    if (position < itemCount3) {
                        a9.c_2 pager3 = wormDotsIndicator.getPager();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(pager3);
                        pager3.b(position);
                        return;
                    }
                    return;
                }
                return;
            default:
                io.bidmachine.media3.ui.n_2.a((io.bidmachine.media3.ui.n_2) obj, position, view);
                return;
        }
    }
}

package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.g_2;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.impl.d;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.sdk.mediation.adapter.admob.AdMobAdapter;
import com.fyber.fairbid.sdk.mediation.adapter.gam.GAMAdapter;
import com.inmobi.media.f2_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.h2_2$b_2$a;
import com.monetization.ads.base.SizeInfo;
import com.vungle.ads.internal.v0_2;
import com.vungle.ads.l_2;
import com.vungle.ads.o0;
import com.yandex.mobile.ads.impl.n41;
import com.yandex.mobile.ads.impl.rh;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import holders.ContextHolder;

/**
 * Runnable that passes its five captured values to the task selected by {@link #b}.
 */
public final class e implements Runnable {
    /**
     * The five slots are positional. Each branch casts them in order, so the constructor arguments
     * must follow that kind's parameter layout.
     */
    public final Object c;
    public final Object d_3;
    public final Object e;
    public final Object f;
    public final Object g;
    /**
     * Chooses the task. Values 0 to 10 have cases, and anything else runs the default branch.
     */
    public final int b;

    public e(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.b = kind;
        this.c = first;
        this.d_3 = second;
        this.e = third;
        this.f = fourth;
        this.g = fifth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object fifth = this.g;
        Object fourth = this.f;
        Object third = this.e;
        Object second = this.d_3;
        Object first = this.c;
        switch (kind) {
            case 0:
                a_2.f((a_2) first, (FrameLayout) second, (View) third, (ViewTreeObserver) fourth, (ViewTreeObserver.OnGlobalLayoutListener) fifth);
                return;
            case 1:
                MediationServiceImpl.c((MediationServiceImpl) first, (com.applovin.impl.mediation.b.c_2) second, (g_2) third, (Activity) fourth, (com.applovin.impl.mediation.ads.a_2.a_3) fifth);
                return;
            case 2:
                // Cases 2 to 4 share one argument layout and differ only in the error type cast
                // from the fourth value. A mismatched error fails with ClassCastException.
                d.a((Ad) first, (AdCallback) second, (String) third, (ShowError) fourth, (d) fifth);
                return;
            case 3:
                d.a((Ad) first, (AdCallback) second, (String) third, (ClickError) fourth, (d) fifth);
                return;
            case 4:
                d.a((Ad) first, (AdCallback) second, (String) third, (CacheError) fourth, (d) fifth);
                return;
            case 5:
                // Cases 5 and 6 take the same five values in the same order: a String, an
                // Activity, fetch options, the adapter and a future.
                AdMobAdapter.a((String) first, (Activity) second, (FetchOptions) third, (AdMobAdapter) fourth, (SettableFuture) fifth);
                return;
            case 6:
                GAMAdapter.a((String) first, (Activity) second, (FetchOptions) third, (GAMAdapter) fourth, (SettableFuture) fifth);
                return;
            case 7:
                h2_2$b_2$a.a((h2_2$b_2$a) first, (f2_2) second, (Handler) third, (h2_2.b_2) fourth, (WebView) fifth);
                return;
            case 8:
                l_2.b((com.vungle.ads.internal.protos.g_2) first, (String) second, (String) third, (String) fourth, (String) fifth);
                return;
            case 9:
                v0_2.d((Context) first, (String) second, (v0_2) third, (o0) fourth, (ContextHolder) fifth);
                return;
            case 10:
                n41.d((n41) first, (CountDownLatch) second, (ArrayList) third, (rh) fourth, (n41.a_2) fifth);
                return;
            // This covers kind 11 and every other unmatched value.
            default:
                n41.b((n41) first, (Context) second, (SizeInfo) third, (List) fourth, (n41.a_2) fifth);
                return;
        }
    }
}

/*
 * Defers a fetch for one placement until an executor runs this Runnable, carrying the placement
 * id, adapter, fetch options and result future to the adapter. The type code picks which of three
 * static adapter fetch entry points receives them.
 */
package mediation.mintegral;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.sdk.mediation.adapter.mintegral.MintegralAdapter;

// Runs one of the adapter's fetch variants, selected by type.
public final class MintegralFetchTask implements Runnable {

    /**
     * Only 0 and 1 are matched explicitly; every other value takes the default branch and calls a.
     */
    public final int type;
    public final String placementId;
    public final MintegralAdapter adapter;
    public final SettableFuture future;
    public final FetchOptions options;

    /**
     * The parameter order differs from the field order, so callers pass the future before the type
     * code.
     */
    public MintegralFetchTask(String str, MintegralAdapter mintegralAdapter, FetchOptions fetchOptions, SettableFuture settableFuture, int i) {
        this.type = i;
        this.placementId = str;
        this.adapter = mintegralAdapter;
        this.options = fetchOptions;
        this.future = settableFuture;
    }

    @Override
    public final void run() {
        int i = this.type;
        MintegralAdapter mintegralAdapter = this.adapter;
        String str = this.placementId;
        // The same future goes to every branch; completing it is left to the chosen adapter
        // method.
        SettableFuture settableFuture = this.future;
        FetchOptions fetchOptions = this.options;
        switch (i) {
            case 0:
                MintegralAdapter.c(str, mintegralAdapter, fetchOptions, settableFuture);
                return;
            case 1:
                MintegralAdapter.b(str, mintegralAdapter, fetchOptions, settableFuture);
                return;
            default:
                MintegralAdapter.a(str, mintegralAdapter, fetchOptions, settableFuture);
                return;
        }
    }
}

/*
 * Reports a tap on a home menu card by calling the adapter's onClick with the captured model's id.
 */
package ui.list;

import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.HomeMenuModel;

public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * 0 is set for the review card and 1 for icon cards; both branches of onClick invoke the same
     * callback with the model id, so tapping either kind of card has the same effect.
     */
    public final int type;
    public final HomeMenuAdapter adapter;
    public final HomeMenuModel model;

    public HomeMenuClickListener(HomeMenuAdapter adapter, HomeMenuModel homeMenuModel, int i) {
        this.type = i;
        this.adapter = adapter;
        this.model = homeMenuModel;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        HomeMenuModel model = this.model;
        HomeMenuAdapter adapter = this.adapter;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$m");
                // getId returns an Integer, which is passed to the callback as is.
                Integer id = model.getId();
                adapter.onClick.invoke(id);
                return;
            default:
                int defaultPosition = HomeMenuIconViewHolder.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$m");
                Integer id2 = model.getId();
                adapter.onClick.invoke(id2);
                return;
        }
    }
}

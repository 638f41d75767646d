/*
 * Click listener that hands the clicked view and the stored BannerAdsMob instance to one of two
 * static popup-dismiss methods.
 */
package app.ads2;

import android.view.View;

import com.google.sdk_bmik.BannerAdsMob;

public final class ClickRouter implements View.OnClickListener {
    /**
     * 0 selects dismissPopupOnClick; any other value selects dismissPopup.
     */
    public final int mode;
    public final BannerAdsMob handler;

    public ClickRouter(BannerAdsMob handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // mode selects which click handler runs
        switch (mode) {
            case 0 -> BannerAdsMob.dismissPopupOnClick(handler, v);
            default -> BannerAdsMob.dismissPopup(handler, v);
        }
    }
}

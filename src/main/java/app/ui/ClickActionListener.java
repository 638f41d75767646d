package app.ui;

import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import app.helper.ActivityHelper;
import helper.ScreenHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    public final int index;
    public final BaseAdActivity owner;

    public ClickActionListener(BaseAdActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * Both paths record the click (ScreenHelper) and close the dialog (ActivityHelper). Only index 0
     * first opens settings, and it passes no result launcher.
     */
    @Override
     public final void onClick(View view) {
        switch(index) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AppUtils.openSettings(owner, null);
                ScreenHelper.recordClick(owner);
                ActivityHelper.dismissDialog();
                break;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ScreenHelper.recordClick(owner);
                ActivityHelper.dismissDialog();
        }
    }
}

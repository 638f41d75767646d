/*
 * When a dialog closes, shows the given bottom ad container again, but only if the owner's
 * adsLoaded flag is true at that moment. Otherwise the container keeps whatever visibility it had.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseAdActivity owner;
    public final ConstraintLayout bottomAdView;

    public DialogDismissListener(BaseAdActivity owner, ConstraintLayout bottomAdView) {
        this.owner = owner;
        this.bottomAdView = bottomAdView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseAdActivity baseAdActivity = owner;
        ConstraintLayout constraintLayout = bottomAdView;
        Intrinsics.checkNotNullParameter(baseAdActivity, "this$0");
        Intrinsics.checkNotNullParameter(constraintLayout, "$bottomAdView");
        // The flag is read when the dialog is dismissed, not at construction, so ads that finished
        // loading while the dialog was open still count.
        if (baseAdActivity.adsLoaded) {
            AppUtils.showView(constraintLayout);
        }
    }
}

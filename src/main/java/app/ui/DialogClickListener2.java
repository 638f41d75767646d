/*
 * Dialog button handler for a LocationBaseActivity. It picks its action by an index set at
 * construction and ignores which button was pressed. Index 0 opens the settings through the
 * owner's activityLauncher. Any other index calls updateLayoutVisibility(true) on the owner.
 */
package app.ui;

import android.content.DialogInterface;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int index;
    public final LocationBaseActivity owner;

    public DialogClickListener2(LocationBaseActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int value) {
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AppUtils.openSettings(owner, owner.activityLauncher);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.updateLayoutVisibility(true);
            }
        }
    }
}

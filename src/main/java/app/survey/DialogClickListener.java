/*
 * Handles clicks from the survey dialog's buttons, with one instance per button told apart by the
 * int kind the dialog picks when it wires its views. A submit is refused with a toast while no
 * feature is selected. Otherwise a SubmitSurveyTask is launched in the hosting activity's
 * lifecycle scope.
 */
package app.survey;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.ui.BasePermissionActivity;

import coroutines.CoroutineBuilders;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; FeatureSurveyDialog passes 0 for its submit button and 1 for
     * its top image.
     */
    public final int kind;
    public final FeatureSurveyDialog dialog;

    public DialogClickListener(FeatureSurveyDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        FeatureSurveyDialog dialog = this.dialog;
        // kind 0 submits the survey, any other kind closes the dialog
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // An empty selection map means nothing was picked, so the user sees the na string
                // and no task is started.
                if (dialog.selectedFeatures.isEmpty()) {
                    BasePermissionActivity baseActivity = dialog.activity;
                    String naString = baseActivity.getString(R.string.na);
                    Intrinsics.checkNotNullExpressionValue(naString, "getString(...)");
                    AppUtils.showToast(baseActivity, naString);
                    return;
                }
                // The task gets this dialog and a null second argument; it runs in the activity's
                // lifecycle scope rather than one owned by the dialog.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(dialog.activity), null, 0, new SubmitSurveyTask(dialog, null), 3);
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
        }
    }
}

package app.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's dialog helper. The
 * static activity and dialog fields hold at most one dialog for the whole process.
 */
public final class ActivityHelper {
    public static Activity activity;
    public static Dialog dialog;
    public static ActivityHelper instance;

    /** Stores the activity that the next dialog is shown over and returns the helper. */
    public static ActivityHelper of(Activity owner) {
        activity = owner;
        if (instance == null) {
            instance = new ActivityHelper();
        }
        return instance;
    }

    /**
     * Dismisses only when an activity is stored, it is not finishing and the dialog is showing.
     * Only then is dialog cleared, so a hidden dialog stays stored for showExistingDialog. Any
     * exception here is caught and dropped.
     */
    public static void dismissDialog() {
        try {
            Dialog currentDialog = dialog;
            if (currentDialog != null) {
                Activity currentActivity = activity;
                boolean activityAlive = false;
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    activityAlive = true;
                }
                if (activityAlive && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Shows the stored dialog only if one exists and is not already showing. The activity state is
     * not checked here.
     */
    public static void showExistingDialog() {
        Dialog currentDialog = dialog;
        if (currentDialog == null || currentDialog.isShowing()) {
            return;
        }
        Dialog shownDialog = dialog;
        if (shownDialog != null) {
            shownDialog.show();
        }
    }

    /**
     * Returns null and builds nothing when no activity is stored. Otherwise a new dialog replaces
     * the stored one, and instance is returned.
     */
    public static ActivityHelper showDialog(ActivityHelper activityHelper, View constraintLayout, boolean cancelable) {
        Activity currentActivity = activity;
        ActivityHelper result = null;
        if (currentActivity != null) {
            dialog = new Dialog(currentActivity);
            Dialog newDialog = dialog;
            if (newDialog != null) {
                // Feature 1 is Window.FEATURE_NO_TITLE. Feature requests must come before
                // setContentView, or Android throws.
                newDialog.requestWindowFeature(1);
            }
            Dialog contentDialog = dialog;
            if (contentDialog != null) {
                Intrinsics.checkNotNull(constraintLayout);
                contentDialog.setContentView(constraintLayout);
            }
            Dialog layoutDialog = dialog;
            if (layoutDialog != null) {
                Window window = layoutDialog.getWindow();
                if (window != null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The width is replaced below by
                    // 85% of the screen.
                    window.setLayout(-1, -2);
                }
            }
            Dialog backgroundDialog = dialog;
            if (backgroundDialog != null) {
                Window backgroundWindow = backgroundDialog.getWindow();
                if (backgroundWindow != null) {
                    backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
            Dialog cancelDialog = dialog;
            if (cancelDialog != null) {
                cancelDialog.setCancelable(cancelable);
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int widthPixels = displayMetrics.widthPixels;
            Dialog widthDialog = dialog;
            if (widthDialog != null) {
                Window widthWindow = widthDialog.getWindow();
                if (widthWindow != null) {
                    // For example, a screen 1080 pixels wide gives a dialog width of 918.
                    widthWindow.setLayout((int) (0.85f * widthPixels), -2);
                }
            }
            Dialog transparentDialog = dialog;
            if (transparentDialog != null) {
                Window transparentWindow = transparentDialog.getWindow();
                if (transparentWindow != null) {
                    // This replaces the ColorDrawable set above as the window background.
                    transparentWindow.setBackgroundDrawableResource(android.R.color.transparent);
                }
            }
            result = instance;
        }
        return result;
    }
}

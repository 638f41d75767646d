package app.ui

import android.app.AlertDialog

// Kind 1 of the merged MultiLambda (app.app.ui), moved out: when location permission is denied on
// a stamp editor screen, a dialog offers the app settings.
class LocationSettingsPrompt(@JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val activity = target as LocationBaseActivity
        // The dialog cannot be cancelled, so it closes only through one of its two
        // buttons. The listener gets 0 for the positive button and 1 for the negative one.
        AlertDialog.Builder(activity).setTitle(activity.getString(2131952403)).setMessage(activity.getString(2131952165))
                .setPositiveButton(activity.getString(2131952392), DialogClickListener2(activity, 0))
                .setNegativeButton(activity.getString(2131951822), DialogClickListener2(activity, 1))
                .setCancelable(false).show()
        return Unit
    }
}

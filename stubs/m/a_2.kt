// Stand-in for the request builder of the small runtime-permission library the app uses (no registry serves
// it; its classes stand under the names m.a_2 and g7.*). AppUtils.requestPermissionsWith fills it in.
package m

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class a_2(activity: FragmentActivity) {
    /** The activity that asks, weakly held. */
    @JvmField val c: Any = WeakReference(activity)
    /** The permissions asked for. */
    @JvmField var d: Any? = null
    /** Told the granted permissions when none was denied. */
    @JvmField var e: g7.c_2? = null
    /** Told the denied permissions. */
    @JvmField var f: g7.c_2? = null
    /** Told the permissions denied for good (the system no longer asks). */
    @JvmField var g: g7.c_2? = null
    /** Hands a result on to the three callbacks above. */
    @JvmField val h: g7.b_2 = g7.b_2(this)
}

// Stand-in for the internals of the small runtime-permission library the app uses (no registry serves it):
// the result hand-on, the callbacks, the lock that serialises requests, the queued request, the headless
// fragment that asks the system, and the step that attaches that fragment.
package g7

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Semaphore

/** Hands a result on: granted ones to e when nothing was denied, else denied ones to f and g. */
class b_2(private val request: m.a_2) {
    operator fun invoke(granted: List<String>, denied: List<String>?, deniedForever: List<String>?) {
        if (denied.isNullOrEmpty() && deniedForever.isNullOrEmpty()) {
            request.e?.invoke(granted)
            return
        }
        if (!denied.isNullOrEmpty()) request.f?.invoke(denied)
        if (!deniedForever.isNullOrEmpty()) request.g?.invoke(deniedForever)
    }
}

/** One callback of a request; kind 0 hears granted, 1 denied, 2 denied-for-good permissions. */
class c_2(private val callback: (List<String>) -> Unit, @JvmField val kind: Int) : (List<String>) -> Unit {
    override fun invoke(permissions: List<String>) = callback(permissions)
}

/** The lock that lets one request at a time look for or attach the fragment. */
object d {
    @JvmField val a = Semaphore(1)
}

/** A queued request: where its result goes and what it asks for. */
class e(@JvmField val a: b_2, @JvmField val b: List<String>)

/** The headless fragment (tag "KotlinPermission") that asks for each queued request in turn. */
class f_2 : Fragment() {
    @JvmField val c: MutableList<e> = mutableListOf()
    private var asking = false

    override fun onResume() {
        super.onResume()
        askNext()
    }

    private fun askNext() {
        if (asking || !isAdded) return
        val next = c.firstOrNull()
        if (next == null) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        asking = true
        @Suppress("DEPRECATION")
        requestPermissions(next.b.toTypedArray(), REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        asking = false
        val request = c.removeFirstOrNull() ?: return
        val granted = mutableListOf<String>()
        val denied = mutableListOf<String>()
        val deniedForever = mutableListOf<String>()
        permissions.forEachIndexed { i, permission ->
            when {
                grantResults.getOrNull(i) == 0 -> granted.add(permission)
                @Suppress("DEPRECATION") shouldShowRequestPermissionRationale(permission) -> denied.add(permission)
                else -> deniedForever.add(permission)
            }
        }
        request.a(granted, denied, deniedForever)
        askNext()
    }

    private companion object {
        const val REQUEST_CODE = 23
    }
}

/** Attaches the fragment to the activity on its main thread, then lets the next request in. */
class a_2(
    private val fragment: f_2,
    private val activity: FragmentActivity,
    private val request: m.a_2,
    private val host: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        host.runOnUiThread {
            try {
                activity.supportFragmentManager.beginTransaction().add(fragment, "KotlinPermission").commitNowAllowingStateLoss()
            } finally {
                d.a.release()
            }
        }
    }
}

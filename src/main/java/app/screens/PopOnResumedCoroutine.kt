/*
 * Suspends until the player fragment's lifecycle is at least resumed, then pops the activity's
 * back stack.
 */
package app.screens

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withResumed
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.fragment.PlayerFragment

suspend fun PlayerFragment.popOnResumed(activity: FragmentActivity) {

    lifecycle.withResumed {
        activity.supportFragmentManager.popBackStack()
    }
}

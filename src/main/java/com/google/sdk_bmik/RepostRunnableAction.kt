/*
 * When invoked, cancels pending posts of the referenced Runnable on rootView, then posts it again
 * after delayMillis.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RepostRunnableAction(
    private val rootView: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<Any>,
    private val delayMillis: Long
) : Function0<Unit> {
    override fun invoke() {
        // Removing first leaves one pending post from this action rather than stacking duplicates.
        // A null rootView makes both calls no-ops.
        rootView?.removeCallbacks(runnableRef.element as Runnable?)
        rootView?.postDelayed(runnableRef.element as Runnable?, delayMillis)
    }
}

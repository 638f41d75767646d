/*
 * Wraps an optional ad listener as a no-argument function. Invoking it reports a load failure and
 * returns Unit, or returns null when there is no listener.
 */
package ads.ui

import kotlin.jvm.internal.Lambda
import adlistener.AdListener2

class AdsFailLambda(
    val callback: AdListener2?,
    val branch: Int,
) : Lambda<Unit?>(0), () -> Unit? {

    fun notifyLoadFail(): Unit? {
        return if (callback != null) {
            callback.onAdsLoadFail()
            Unit
        } else {
            null
        }
    }

    override fun invoke(): Unit? {
        return when (branch) {
            // Every branch value, listed or not, runs the same failure notification.
            0, 1, 2, 3 -> notifyLoadFail()
            else -> notifyLoadFail()
        }
    }
}

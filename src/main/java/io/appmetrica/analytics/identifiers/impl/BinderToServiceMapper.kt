/*
 * Adapts a possibly null binder into an interface object by passing it to
 * InterstitialLoader.asInterface.
 */
package io.appmetrica.analytics.identifiers.impl

import android.os.IBinder

internal object BinderToServiceMapper : (IBinder?) -> Any? {

    override fun invoke(binder: IBinder?): Any? {
        return InterstitialLoader.asInterface(binder)
    }
}

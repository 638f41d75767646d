/*
 * Function-typed factory that creates a new InternalAd bound to the stored context on each call.
 */
package com.vungle.ads

import android.content.Context
import com.vungle.ads.internal.InternalAd

class AdInternalFactory(private val context: Context) : () -> InternalAd {
    override fun invoke(): InternalAd {
        return InternalAd(context)
    }
}

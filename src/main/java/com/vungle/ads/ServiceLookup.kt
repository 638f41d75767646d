/*
 * Returns the AdServices instance from the context's ServiceLocator, building it if absent.
 */
package com.vungle.ads

import android.content.Context
import executors.AdServices

class ServiceLookup(private val context: Context) : () -> AdServices {
    override fun invoke(): AdServices {
        return ServiceLocator.getInstance(context).getOrBuild(
            AdServices::class.java
        )
    }
}

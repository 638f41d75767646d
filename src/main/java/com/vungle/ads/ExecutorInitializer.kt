/*
 * Provides the shared AdExecutor singleton, initialising it with the FullscreenAd's IO executor on
 * every call; executors that are not ThreadExecutors fail the cast with ClassCastException.
 */
package com.vungle.ads

import com.vungle.ads.internal.util.AdExecutor
import executors.ThreadExecutors

class ExecutorInitializer(private val fullscreenAd: FullscreenAd) : () -> AdExecutor {
    override fun invoke(): AdExecutor {
        val instance = AdExecutor.getInstance()
        instance.init((fullscreenAd.executors as ThreadExecutors).ioExecutor)
        return instance
    }
}

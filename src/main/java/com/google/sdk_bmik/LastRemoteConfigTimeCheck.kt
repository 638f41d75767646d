/*
 * Reads the stored time of the last remote-config fetch into lastTime and sets isStoredConfig to
 * whether that value is non-blank. Both results go back to the caller through shared Ref holders.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsPrefs2 as AdsManager
import kotlin.jvm.internal.Ref

class LastRemoteConfigTimeCheck(
    private val isStoredConfig: Ref.BooleanRef,
    private val lastTime: Ref.ObjectRef<String?>,
) : Function0<Unit> {
    override fun invoke() {
        try {
            lastTime.element =
                AdsManager.getStringPref(
                    "last_time_get_remote_config_pf",
                    "",
                )
        } catch (_: Throwable) {
        }
        isStoredConfig.element = !lastTime.element!!.isBlank()
    }
}

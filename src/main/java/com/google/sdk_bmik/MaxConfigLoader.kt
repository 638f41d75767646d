/*
 * Reads the max_mediation_config preference. It parses it through SDKDataHolder.getObject with the
 * type taken from the anonymous token class, then stores the list in DtbAdStore.maxConfigs.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.mediation.applovin.`SDKApplovinMediation$intMAXConfig$1$1$1$1`
import kotlinx.coroutines.CoroutineScope

public final class MaxConfigLoader : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(coroutineScope: CoroutineScope): Result<Unit> {
        // A parse or cast failure becomes a failed Result, and the assignment is skipped.
        return runCatching {
            DtbAdStore.maxConfigs = SDKDataHolder.getObject(
                AdsPrefs2.getStringPref("max_mediation_config", ""),
                `SDKApplovinMediation$intMAXConfig$1$1$1$1`().type
            ) as List<Nothing>?
        }
    }
}

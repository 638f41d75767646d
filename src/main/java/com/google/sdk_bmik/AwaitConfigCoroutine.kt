/*
 * Copies the key_cmp_request_enable remote flag into prefs, writing false when mRemoteConfig is
 * null; exceptions become a failed Result.
 */
package com.google.sdk_bmik

import app.controller.CoreController

internal suspend fun AdsController.awaitConfigCoroutine(): Result<Unit> =
    runCatching {
        AdsPrefs2.setBooleanPref(
            "key_cmp_request_enable",
            mRemoteConfig?.getBoolean("key_cmp_request_enable") == true
        )
    }

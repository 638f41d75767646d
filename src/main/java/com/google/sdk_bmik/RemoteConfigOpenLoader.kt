/*
 * Loads the open-default ad list from the data_sdk_local Remote Config string into the Room cache,
 * then records when it did so. Errors thrown by the repository or the prefs come back as a failed
 * Result instead of propagating.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.RemoteConfigStore as AdsPrefs
import app.controller.CoreController

import com.meltato.android.sdk.core.`CoreController$getAllRemoteConfig$2$getOpenDF$1$1$listOpenDefaultDto$1`
import com.meltato.android.sdk.core.SDKDataHolder

class RemoteConfigOpenLoader(
    val core: CoreController,
) {
    suspend operator fun invoke(): Result<Unit> {
        return runCatching {
            // Lấy chuỗi cấu hình từ Remote Config
            val rawString = core.mRemoteConfig?.getString("data_sdk_local") ?: ""

            // A value of "empty", after trimming, refreshes the ads cache, sets mBmSdkLocal and
            // stops without parsing. A missing config object also yields "" here.
            if (rawString.trim() == "empty") {
                core.repository?.refreshAdsCache()
                core.mBmSdkLocal = true
                return@runCatching
            }
            // Parse dữ liệu JSON
            val ads = try {
                val type = `CoreController$getAllRemoteConfig$2$getOpenDF$1$1$listOpenDefaultDto$1`().type
                SDKDataHolder.getObject(rawString, type) as ArrayList<*>? ?: ArrayList<Any?>()
            } catch (e: Exception) {
                // Unparseable JSON, or a null parse result, gives an empty list, which ends the
                // load below without writing anything.
                ArrayList<Any?>()
            }
            if (ads.isEmpty()) {
                return@runCatching
            }
            // Lưu vào cache Room
            core.repository?.insertOpenDefaultAdsList(ads)
            // Lưu thời điểm gọi lần cuối
            if (AdsPrefs.instance == null) {
                AdsPrefs.instance = AdsPrefs()
            }
            // The timestamp is written only after a non-empty list has been inserted.
            AdsPrefs.putLong(
                "key_time_call_open_default",
                System.currentTimeMillis(),
            )
            AdLog.d("CoreController_ remote config all insertOpen")
        }
    }
}

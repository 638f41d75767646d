package com.google.sdk_bmik

import com.google.sdk_bmik.RemoteConfigStore as AdsPrefs
import app.controller.CoreController

import com.meltato.android.sdk.core.`CoreController$getDefaultXmlCustom$2$1$1`
import com.meltato.android.sdk.core.SDKDataHolder

class DefaultXmlOpenLoader(
    val core: CoreController,
) {
    suspend operator fun invoke() {
        // The custom XML content is always empty here
        val xmlContent = ""
        if (xmlContent.trim() == "empty") {
            core.repository?.refreshAdsCache()
            core.mBmSdkLocal = true
            return
        }
        // Khởi tạo danh sách kết quả
        var ads: ArrayList<*> = ArrayList<Any?>()

        // Parse failures are swallowed and leave ads as an empty list.
        runCatching {
            val type = `CoreController$getDefaultXmlCustom$2$1$1`().type
            val parsed = SDKDataHolder.getObject(xmlContent.trim(), type) as ArrayList<*>?
            ads = parsed ?: ArrayList<Any?>()
        }
        // Kiểm tra danh sách rỗng
        if (ads.isEmpty()) {
            // With no entries, neither the cache nor the stored call time is written.
            return
        }
        // Lưu vào cache Room
        core.repository?.insertOpenDefaultAdsList(ads)
        // Lưu thời điểm gọi cuối cùng
        if (AdsPrefs.instance == null) {
            AdsPrefs.instance = AdsPrefs()
        }
        AdsPrefs.putLong(
            "key_time_call_open_default",
            System.currentTimeMillis(),
        )
        AdLog.d("CoreController_ getDefaultXmlCustom insertOpen")
    }
}

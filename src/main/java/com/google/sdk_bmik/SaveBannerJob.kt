/*
 * Replaces the stored banner config. All ads are cleared first, then the config is cached in
 * memory with the current time, ignoring errors. Finally it is inserted in a transaction, which
 * commits nothing if the insert throws.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as CommonFileDaoImpl

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto

suspend fun saveBanner(
        repository: AdsRepository,
        dto: BannerFloorAdsDto
    ) {
        repository.clearAllAds()
        runCatching {
            repository.fullCache = System.currentTimeMillis() to dto
        }
        val dao = repository.commonFileDao as CommonFileDaoImpl
        dao.database.assertNotSuspendingTransaction()
        dao.database.beginTransaction()
        try {
            dao.bannerFloorInsertAdapter.insert(dto)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }

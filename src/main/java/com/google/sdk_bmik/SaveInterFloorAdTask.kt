/*
 * Saves an interstitial floor ad after syncing the cache, updating the timestamped in-memory entry
 * and inserting the DTO into the database.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as CommonFileDaoImpl

import com.google.sdk_bmik.AdsRepository as AdsCacheRepository

import com.meltato.android.sdk.model.dto.InterFloorAdsDto

class SaveInterFloorAdTask(
    private val cache: AdsCacheRepository,
    private val dto: InterFloorAdsDto
) {
    suspend fun run() {
        // The sync finishes before the new entry is written.
        cache.syncAllAds()
        // A failure while setting the in-memory entry is ignored, and the insert still happens.
        runCatching {
            cache.interFloorCache = System.currentTimeMillis() to dto
        }
        // Inserts the entry inside a database transaction
        val dao = cache.commonFileDao as CommonFileDaoImpl
        dao.database.assertNotSuspendingTransaction()
        dao.database.beginTransaction()
        try {
            dao.interFloorInsertAdapter.insert(dto)
            dao.database.setTransactionSuccessful()
        } finally {
            // If insert throws, the transaction is never marked successful, so ending it here
            // rolls the insert back.
            dao.database.endTransaction()
        }
    }
}

/*
 * Refreshes the repository's cache, stores the list in openCache stamped with the current time,
 * then inserts the list through the DAO's insertion adapter in one transaction.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as CommonFileDaoImpl

import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails as CommonFile

suspend fun InsertCacheCoroutine(
    cache: AdsRepository,
    list: List<CommonFile>
) {
    cache.refreshAdsCache()
    // A failure while setting openCache is discarded, so the database insert still runs.
    runCatching {
        val currentTime = System.currentTimeMillis()
        cache.openCache = Pair(currentTime, list)
    }
    val dao = cache.commonFileDao as CommonFileDaoImpl
    dao.database.assertNotSuspendingTransaction()
    dao.database.beginTransaction()
    try {
        dao.commonFileInsertionAdapter.insert(list)
        dao.database.setTransactionSuccessful()
    } finally {
        dao.database.endTransaction()
    }
}

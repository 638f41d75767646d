/*
 * Refreshes the cached list on the IO dispatcher, then writes the given entities into the ads
 * table in one database transaction.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as AdsCacheDao_Impl

import com.google.sdk_bmik.AdsRepository as AdsCacheRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertAdsCacheAction(
    private val database: AdsCacheRepository,
    private val items: List<com.meltato.android.sdk.model.entities.CommonEntity>
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            database.loadCacheList()
        }
        // The insert runs after withContext returns, so it executes on the caller's dispatcher
        // rather than on IO.
        val dao = database.dao as AdsCacheDao_Impl
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        try {
            dao.insertionAdapter.insert(items)
            // Without this mark, endTransaction rolls back every row of the batch.
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
        }
    }

}

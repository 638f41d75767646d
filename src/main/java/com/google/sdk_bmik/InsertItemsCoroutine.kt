/*
 * Replaces the stored records with the given list and returns any exception as a failed Result
 * instead of throwing. It first runs the clear-all routine on the IO dispatcher and then inserts
 * the items.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as CommonFileDaoImpl

import com.meltato.android.sdk.model.dto.OpenAdsDetails as CommonEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdsRepository.insertItems(items: List<CommonEntity>): Result<Unit> {
    return kotlin.runCatching {
        withContext(Dispatchers.IO) {
            ClearAllRecords(this@insertItems)()
        }
        val dao = this.commonFileDao as CommonFileDaoImpl
        dao.database.assertNotSuspendingTransaction()
        dao.database.beginTransaction()
        try {
            // The clear ran before and outside this transaction, so if the insert fails only the
            // inserts roll back and the table stays cleared.
            dao.insertionAdapter.insert(items)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}

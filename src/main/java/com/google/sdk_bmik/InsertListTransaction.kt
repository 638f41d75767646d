/*
 * Replaces the stored ads with a new list. The table and map are cleared on the IO dispatcher,
 * then the entities are inserted in one transaction on the caller's context.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InsertListTransaction(
    private val database: AdsRepository,
    private val entities: List<Any>
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // The clear and the insert run as separate transactions, so a failed insert leaves the
            // table empty.
            ClearTableTransaction(database).run()
        }
        val dao = database.commonFileDao as AdsDao
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        try {
            dao.insertionAdapter.insert(entities)
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
        }
    }
}

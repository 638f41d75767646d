/*
 * Empties the ads cache: the in-memory open-ads pair is reset to zero and an empty list, then all
 * stored rows are deleted with one statement inside a database transaction.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as AdsCacheDao_Impl

import com.google.sdk_bmik.AdsRepository as AdsCacheRepository

class ClearAdsCacheAction(private val database: AdsCacheRepository) {

    suspend operator fun invoke() {
        database.openCache = 0L to listOf()
        val dao = database.dao as AdsCacheDao_Impl
        // This Room check guards against starting a blocking transaction inside a suspending one.
        dao.db.assertNotSuspendingTransaction()
        val statement = dao.deleteAllStatement.acquire()
        dao.db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
        } finally {
            // The transaction ends before the statement returns to the pool, and the release runs
            // even if the delete throws.
            dao.db.endTransaction()
            dao.deleteAllStatement.release(statement)
        }
    }

}

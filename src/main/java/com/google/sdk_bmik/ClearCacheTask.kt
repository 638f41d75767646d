/*
 * Empties the ads cache in two steps: it resets the in-memory interstitial entry, then deletes the
 * stored rows with the DAO's prepared clear statement.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as CommonFileDaoImpl

import com.google.sdk_bmik.AdsRepository as AdsCacheRepository

import androidx.sqlite.db.SupportSQLiteStatement

class ClearCacheTask(private val cache: AdsCacheRepository) {
    suspend fun run() {
        // Timestamp 0 with no value marks the entry as empty.
        cache.interCache = (0L to null)
        // Runs the prepared clear statement inside a database transaction
        val dao = cache.commonFileDao as CommonFileDaoImpl
        // Room throws here if the call is made from inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction()
        val statement: SupportSQLiteStatement = dao.clearAllStatement.acquire()
        dao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            // In finally, so the transaction closes and the statement goes back to its pool even
            // if the delete throws.
            dao.database.endTransaction()
            dao.clearAllStatement.release(statement)
        }
    }
}

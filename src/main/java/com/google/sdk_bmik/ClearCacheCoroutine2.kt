/*
 * Empties the ads time-map table by running the DAO's prepared clear statement inside one database
 * transaction.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as CommonFileDaoImpl

import androidx.sqlite.db.SupportSQLiteStatement

suspend fun ClearCacheCoroutine2(cache: AdsRepository) {
    val dao = cache.commonFileDao as CommonFileDaoImpl
    dao.database.assertNotSuspendingTransaction()
    val statement: SupportSQLiteStatement = dao.clearAdsTimeMapStatement.acquire()
    dao.database.beginTransaction()
    try {
        statement.executeUpdateDelete()
        dao.database.setTransactionSuccessful()
    } finally {
        dao.database.endTransaction()
        // Releasing in finally returns the statement to the DAO even when the update throws.
        dao.clearAdsTimeMapStatement.release(statement)
    }
}

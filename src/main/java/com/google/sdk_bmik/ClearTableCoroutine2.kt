/*
 * Empties a table by running the AdsDao's prepared clear-all statement inside a database
 * transaction. The statement is released and the transaction ended in finally; if the update
 * throws, the transaction is not marked successful.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as CommonFileDaoImpl

import androidx.sqlite.db.SupportSQLiteStatement

class ClearTableCoroutine2(
    private val repository: AdsRepository
) {
    suspend fun clearTable() {
        // The cast throws ClassCastException if the repository holds a different DAO
        // implementation.
        val dao = repository.commonFileDao as CommonFileDaoImpl
        dao.db.assertNotSuspendingTransaction()
        val statement: SupportSQLiteStatement = dao.clearAllStatement.acquire()
        dao.db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
            dao.clearAllStatement.release(statement)
        }
    }
}

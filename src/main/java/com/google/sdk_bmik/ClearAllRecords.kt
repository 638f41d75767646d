/*
 * Runs the DAO's shared clear statement inside a single database transaction.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as AdsDaoImpl

internal class ClearAllRecords(private val repository: AdsRepository) {
    operator fun invoke() {
        val dao = repository.dao as AdsDaoImpl
        dao.db.assertNotSuspendingTransaction()
        val statement = dao.clearStatement.acquire()
        dao.db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
            dao.clearStatement.release(statement)
        }
    }
}

/*
 * Deletes all stored ads. It empties the repository's in-memory map, then runs the DAO's
 * delete-all statement inside a transaction on the calling thread.
 */
package com.google.sdk_bmik

internal class ClearTableTransaction(private val database: AdsRepository) {
    fun run() {
        database.map.clear()
        val dao = database.commonFileDao as AdsDao
        dao.db.assertNotSuspendingTransaction()
        // The finally block ends the transaction and releases the statement even if the delete
        // throws.
        val statement = dao.deleteAllStatement.acquire()
        dao.db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
            dao.deleteAllStatement.release(statement)
        }
    }
}

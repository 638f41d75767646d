/*
 * Empties the table behind the repository's DAO by reusing the DAO's shared prepared clear
 * statement.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as CommonFileDaoImpl

import androidx.sqlite.db.SupportSQLiteStatement

fun AdsRepository.clearTable() {
    // Runs the DAO's prepared clear statement inside a transaction
    val dao = this.commonFileDao as CommonFileDaoImpl
    // This blocking path opens its own transaction, so Room rejects calls made from inside a
    // suspending transaction.
    dao.database.assertNotSuspendingTransaction()
    val statement: SupportSQLiteStatement = dao.clearStatement.acquire()
    dao.database.beginTransaction()
    try {
        statement.executeUpdateDelete()
        dao.database.setTransactionSuccessful()
    } finally {
        dao.database.endTransaction()
        // The statement is released even when the delete throws, so later calls can acquire it
        // again.
        dao.clearStatement.release(statement)
    }
}

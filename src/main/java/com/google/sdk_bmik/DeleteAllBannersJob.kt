/*
 * Deletes every stored banner inside one transaction. If the delete throws, the success mark is
 * skipped so nothing is committed, and the statement is still released.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as CommonFileDaoImpl

suspend fun deleteAllBanners(repository: AdsRepository) {
        val dao = repository.commonFileDao as CommonFileDaoImpl
        dao.database.assertNotSuspendingTransaction()
        val statement = dao.clearAllBannersStatement.acquire()
        dao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
            dao.clearAllBannersStatement.release(statement)
        }
    }

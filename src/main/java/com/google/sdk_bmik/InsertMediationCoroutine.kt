/*
 * Stores a mediation configuration in three steps: it first deletes outdated data through the
 * repository, then caches the DTO with the current time, and finally inserts it through the DAO
 * inside a transaction.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as CommonFileDaoImpl

import com.meltato.android.sdk.model.dto.SdkMediationDto

class InsertMediationCoroutine(
    private val repository: AdsRepository,
    private val dto: SdkMediationDto
) {

    suspend fun insertMediation() {
        /**
         * do deleteOutDateData
         */
        repository.deleteOutDateData()
        /**
         * cache data
         */
        kotlin.runCatching {
            // If the cache write fails, the error is ignored and the database insert still runs.
            repository.otherCache = Pair(System.currentTimeMillis(), dto)
        }
        val dao = repository.commonFileDao as CommonFileDaoImpl
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        try {
            dao.mediationInsertAdapter.insert(dto)
            dao.db.setTransactionSuccessful()
        } finally {
            // If insert throws, setTransactionSuccessful is skipped and ending the transaction
            // discards the insert.
            dao.db.endTransaction()
        }
    }
}

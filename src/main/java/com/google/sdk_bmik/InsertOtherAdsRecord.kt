/*
 * Replaces stored data with the given OtherAdsDto. First ClearTableCoroutine2's clearTable runs on
 * the IO dispatcher, then the insert runs in its own transaction.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as AdsDaoImpl

import com.meltato.android.sdk.model.dto.OtherAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InsertOtherAdsRecord(private val repository: AdsRepository, private val dto: OtherAdsDto) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ClearTableCoroutine2(repository).clearTable()
        }
        val dao = repository.dao as AdsDaoImpl
        dao.db.assertNotSuspendingTransaction()
        // The insert runs on the caller's dispatcher, in a transaction separate from the clear. If
        // the insert fails, only the insert is rolled back and the cleared state remains.
        dao.db.beginTransaction()
        try {
            dao.otherAdsInsertionAdapter.insert(dto)
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
        }
    }
}

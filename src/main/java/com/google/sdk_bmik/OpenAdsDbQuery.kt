/*
 * Runs a raw query on the open_ads_dto table through the DAO's database, builds an OpenAdsDetails
 * from the first row only and returns its item list, or null when the table is empty. The cursor
 * and the pooled statement are released in finally, whether or not the column lookups or the
 * mapping throw.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as BaseDao

import com.google.sdk_bmik.AdsRepository as AdsCacheRepository

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails

/**
 * Reads the stored open ads config and returns its item list.
 */
class OpenAdsDbQuery(private val dao: AdsCacheRepository) {
    suspend fun queryItemAds(): List<OpenAdsItemDetails>? {
        // The cast throws ClassCastException if the repository's DAO is not an AdsDao; it is
        // needed to reach the database and listConverter members.
        val d = dao.getCommonFileDao() as BaseDao
        val _sql = "SELECT * FROM open_ads_dto"
        return d.run {
            val _statement = RoomSQLiteQuery.acquire(_sql, 0)
            val __db = this.database
            // Room throws here if the current thread is inside a suspending transaction, because
            // this query runs synchronously on the calling thread.
            __db.assertNotSuspendingTransaction()
            val _cursor = query(__db, _statement, false, null)
            try {
                // Each of these five lookups throws IllegalArgumentException when its column is
                // absent from the result.
                val _cursorIndexOfIdAuto = getColumnIndexOrThrow(_cursor, "idAuto")
                val _cursorIndexOfItemAds = getColumnIndexOrThrow(_cursor, "item_ads")
                val _cursorIndexOfFirstAdsMode =
                    getColumnIndexOrThrow(_cursor, "first_ads_mode")
                val _cursorIndexOfInAppAdsMode =
                    getColumnIndexOrThrow(_cursor, "in_app_ads_mode")
                val _cursorIndexOfExpiredDate =
                    getColumnIndexOrThrow(_cursor, "expired_date")
                val _result: OpenAdsDetails?
                if (_cursor.moveToFirst()) {
                    val _tmpCurrentId: Int
                    _tmpCurrentId = _cursor.getInt(_cursorIndexOfIdAuto)
                    val _tmpItemAds: List<OpenAdsItemDetails>?
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfItemAds)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfItemAds)
                    }
                    // A null column value is passed on as is, so the converter decides what an
                    // absent list becomes.
                    _tmpItemAds = this.listConverter.toList(_tmp)
                    val _tmpFirstAdsMode: String?
                    if (_cursor.isNull(_cursorIndexOfFirstAdsMode)) {
                        _tmpFirstAdsMode = null
                    } else {
                        _tmpFirstAdsMode = _cursor.getString(_cursorIndexOfFirstAdsMode)
                    }
                    val _tmpInAppAdsMode: String?
                    if (_cursor.isNull(_cursorIndexOfInAppAdsMode)) {
                        _tmpInAppAdsMode = null
                    } else {
                        _tmpInAppAdsMode = _cursor.getString(_cursorIndexOfInAppAdsMode)
                    }
                    val _tmpExpiredDate: String?
                    if (_cursor.isNull(_cursorIndexOfExpiredDate)) {
                        _tmpExpiredDate = null
                    } else {
                        _tmpExpiredDate = _cursor.getString(_cursorIndexOfExpiredDate)
                    }
                    _result = OpenAdsDetails(
                        currentId = _tmpCurrentId,
                        itemAds = _tmpItemAds,
                        firstAdsMode = _tmpFirstAdsMode,
                        inAppAdsMode = _tmpInAppAdsMode,
                        expiredDate = _tmpExpiredDate,
                    )
                } else {
                    _result = null
                }
                // Only the item list is returned; the other columns are read just to build the
                // object, so a row whose item_ads converts to null also yields null.
                _result?.itemAds
            } finally {
                _cursor.close()
                // Release hands the statement back to Room's pool so it can be reused.
                _statement.release()
            }
        }
    }
}

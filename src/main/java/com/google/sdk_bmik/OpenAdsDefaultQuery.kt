/*
 * Reads the first row of the open_ads_default_dto table on the calling thread and maps it to an
 * OpenAdsDefaultDetails, returning null when the table is empty. Column indexes are resolved by
 * name. Each nullable column is then read and passed to the constructor or a setter, which turns
 * null into an empty string or list. The cursor and the pooled statement are released in finally
 * on every path.
 */
package com.google.sdk_bmik

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails

class OpenAdsDefaultQuery(private val dao: AdsRepository) {
    suspend fun query(): OpenAdsDetails? {
        // If commonFileDao is not an AdsDao, this cast throws a ClassCastException before any
        // query runs.
        val _dao = dao.commonFileDao as AdsDao
        val _sql = "SELECT * FROM open_ads_default_dto"
        // There are zero bind arguments because the SQL has no placeholders. acquire takes the
        // statement from Room's pool, and release below returns it.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        // Room throws here if this blocking read is called inside a suspending transaction.
        _dao.__db.assertNotSuspendingTransaction()
        val _cursor = query(_dao.__db, _statement, false, null)
        try {
            // A missing column throws here, still inside try, so the cursor and statement are
            // still released.
            val _cursorIndexOfValidDate = getColumnIndexOrThrow(_cursor, "validDate")
            val _cursorIndexOfAdsName = getColumnIndexOrThrow(_cursor, "adsName")
            val _cursorIndexOfIdAuto = getColumnIndexOrThrow(_cursor, "idAuto")
            val _cursorIndexOfItemAds = getColumnIndexOrThrow(_cursor, "item_ads")
            val _cursorIndexOfFirstAdsMode =
                getColumnIndexOrThrow(_cursor, "first_ads_mode")
            val _cursorIndexOfInAppAdsMode =
                getColumnIndexOrThrow(_cursor, "in_app_ads_mode")
            val _cursorIndexOfExpiredDate =
                getColumnIndexOrThrow(_cursor, "expired_date")
            // Only the first row is mapped, and any further rows are ignored.
            val _result: OpenAdsDetails?
            if (_cursor.moveToFirst()) {
                val _tmpValidDate: String?
                if (_cursor.isNull(_cursorIndexOfValidDate)) {
                    _tmpValidDate = null
                } else {
                    _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate)
                }
                val _tmpAdsName: String?
                if (_cursor.isNull(_cursorIndexOfAdsName)) {
                    _tmpAdsName = null
                } else {
                    _tmpAdsName = _cursor.getString(_cursorIndexOfAdsName)
                }
                // A null validDate or adsName becomes an empty string before construction.
                _result = OpenAdsDefaultDetails(_tmpValidDate ?: "", _tmpAdsName ?: "")
                _result.setIdAuto(_cursor.getInt(_cursorIndexOfIdAuto))
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfItemAds)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfItemAds)
                }
                // The item_ads text goes through the DAO's converters, and a null list from them
                // is stored as an empty list.
                _result.setItemAds(_dao.converters.toList(_tmp))
                val _tmpFirstAdsMode: String?
                if (_cursor.isNull(_cursorIndexOfFirstAdsMode)) {
                    _tmpFirstAdsMode = null
                } else {
                    _tmpFirstAdsMode = _cursor.getString(_cursorIndexOfFirstAdsMode)
                }
                _result.setFirstAdsMode(_tmpFirstAdsMode)
                val _tmpInAppAdsMode: String?
                if (_cursor.isNull(_cursorIndexOfInAppAdsMode)) {
                    _tmpInAppAdsMode = null
                } else {
                    _tmpInAppAdsMode = _cursor.getString(_cursorIndexOfInAppAdsMode)
                }
                _result.setInAppAdsMode(_tmpInAppAdsMode)
                val _tmpExpiredDate: String?
                if (_cursor.isNull(_cursorIndexOfExpiredDate)) {
                    _tmpExpiredDate = null
                } else {
                    _tmpExpiredDate = _cursor.getString(_cursorIndexOfExpiredDate)
                }
                _result.setExpiredDate(_tmpExpiredDate)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Runs on every exit, including a missing column or a converter error.
            _cursor.close()
            _statement.release()
        }
    }
}

// Room's generated form sets the columns through setters; a missing text column gives "".
private fun OpenAdsDetails.setIdAuto(value: Int) { idAuto = value }
/**
 * A null converted list is stored as an empty list.
 */
private fun OpenAdsDetails.setItemAds(value: List<OpenAdsItemDetails>?) { itemAds = value.orEmpty() }
private fun OpenAdsDetails.setFirstAdsMode(value: String?) { firstAdsMode = value ?: "" }
private fun OpenAdsDetails.setInAppAdsMode(value: String?) { inAppAdsMode = value ?: "" }
private fun OpenAdsDetails.setExpiredDate(value: String?) { expiredDate = value ?: "" }

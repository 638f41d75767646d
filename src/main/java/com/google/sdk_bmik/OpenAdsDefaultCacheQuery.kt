/*
 * Loads every row of open_ads_default_dto as OpenAdsDetails and keeps a 50-second in-memory cache
 * in repository.openCache. The cache holds a timestamp and a list. A fresh, non-empty cache
 * returns at once. Otherwise a raw Room query maps each column by hand, the cursor and query are
 * freed, and the new list is stored with this call's start time.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as AdsDaoImpl

import com.google.sdk_bmik.AdLog as Logger2
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.meltato.android.sdk.model.dto.OpenAdsDetails

internal suspend fun openAdsDefaultCacheQuery(repository: AdsRepository): List<OpenAdsDetails>? {
    val initialTime = System.currentTimeMillis()
    // A non-empty cached list is reused for 50 seconds
    if (initialTime - repository.openCache.first < 50000 && repository.openCache.second.isNotEmpty()) {
        Logger2.logDebugIfEnabled("cache_cache getAllOpenDefault:use cache")
        return repository.openCache.second
    }
    // The cast reaches the DAO's database and converters, and it throws if dao is not an AdsDao.
    val dao = repository.dao as AdsDaoImpl
    val query = RoomSQLiteQuery.acquire("SELECT * FROM open_ads_default_dto", 0)
    dao.database.assertNotSuspendingTransaction()
    val cursor: Cursor = query(dao.database, query, false, null)
    val result = try {
        // If any column is missing, this throws before any row is read, and the finally block
        // still frees resources.
        val validDateIndex = getColumnIndexOrThrow(cursor, "validDate")
        val adsNameIndex = getColumnIndexOrThrow(cursor, "adsName")
        val idAutoIndex = getColumnIndexOrThrow(cursor, "idAuto")
        val itemAdsIndex = getColumnIndexOrThrow(cursor, "item_ads")
        val firstAdsModeIndex = getColumnIndexOrThrow(cursor, "first_ads_mode")
        val inAppAdsModeIndex = getColumnIndexOrThrow(cursor, "in_app_ads_mode")
        val expiredDateIndex = getColumnIndexOrThrow(cursor, "expired_date")
        val list = ArrayList<OpenAdsDetails>(cursor.count)
        while (cursor.moveToNext()) {
            // NULL text columns become empty strings, except item_ads, which stays null and is
            // handed to the converter as null.
            val validDate = if (cursor.isNull(validDateIndex)) "" else cursor.getString(validDateIndex)
            val adsName = if (cursor.isNull(adsNameIndex)) "" else cursor.getString(adsNameIndex)
            val details: OpenAdsDetails = OpenAdsDefaultDetails(validDate, adsName)
            details.idAuto = cursor.getInt(idAutoIndex)
            val itemAds = if (cursor.isNull(itemAdsIndex)) null else cursor.getString(itemAdsIndex)
            details.itemAds = dao.converters.toList(itemAds)
            details.firstAdsMode = if (cursor.isNull(firstAdsModeIndex)) "" else cursor.getString(firstAdsModeIndex)
            details.inAppAdsMode = if (cursor.isNull(inAppAdsModeIndex)) "" else cursor.getString(inAppAdsModeIndex)
            details.expiredDate = if (cursor.isNull(expiredDateIndex)) "" else cursor.getString(expiredDateIndex)
            list.add(details)
        }
        list
    } finally {
        // The cursor is closed and the query released even when mapping throws.
        cursor.close()
        query.release()
    }
    // The stored timestamp is when the call started, not when the query finished.
    repository.openCache = Pair(initialTime, result)
    return repository.openCache.second
}

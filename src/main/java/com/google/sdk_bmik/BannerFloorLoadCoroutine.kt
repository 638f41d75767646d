/*
 * Returns the banner floor configuration, either from the repository's in-memory cache or, when
 * that is stale or empty, from the banner_floor_dto table through Room. repository.fullCache is a
 * Pair of fetch time in milliseconds and result, and each database read writes it back.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as AdsCacheDaoImpl

import com.google.sdk_bmik.AdsRepository as AdsCacheRepository

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto

class BannerFloorLoadCoroutine(
    val repository: AdsCacheRepository,
) {
    suspend operator fun invoke(): BannerFloorAdsDto? {
        val nowTime = System.currentTimeMillis()
        // The cache is used only when it is under 50000 ms old and holds a non-null value. For
        // example, cached at 1000 and now 40000 gives 39000, which is a hit. A cached null never
        // counts, so an empty table is queried again on every call.
        return if (nowTime - repository.fullCache.first < 50000L && repository.fullCache.second != null) {
            AdLog.d("cache_cache getAllOpenDefault:use cache")
            repository.fullCache.second
        } else {
            val dao = repository.dao as AdsCacheDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM banner_floor_dto", 0)
            // Room raises an error if this blocking read runs inside a suspending transaction.
            dao.database.assertNotSuspendingTransaction()
            var fullData: BannerFloorAdsDto? = null
            val cursor: Cursor = query(dao.database, query, false, null)
            try {
                val idAutoIndex = getColumnIndexOrThrow(cursor, "idAuto")
                val bannersIndex = getColumnIndexOrThrow(cursor, "banners")
                val nativesIndex = getColumnIndexOrThrow(cursor, "natives")
                val bannerClpsIndex = getColumnIndexOrThrow(cursor, "bannerClps")
                val loadModeIndex = getColumnIndexOrThrow(cursor, "loadMode")
                val adsNameIndex = getColumnIndexOrThrow(cursor, "adsName")
                // Only the first row is read. With no rows, fullData stays null. Null JSON columns
                // reach the converter as null.
                if (cursor.moveToFirst()) {
                    val idAuto = cursor.getInt(idAutoIndex)
                    val banners: List<AdsFloorDetail> = dao.floorDetailConverter.toList(
                        if (cursor.isNull(bannersIndex)) null else cursor.getString(bannersIndex)
                    )
                    val natives: List<AdsFloorDetail> = dao.floorDetailConverter.toList(
                        if (cursor.isNull(nativesIndex)) null else cursor.getString(nativesIndex)
                    )
                    val bannerClps: List<AdsFloorDetail> = dao.floorDetailConverter.toList(
                        if (cursor.isNull(bannerClpsIndex)) null else cursor.getString(bannerClpsIndex)
                    )
                    val loadMode = if (cursor.isNull(loadModeIndex)) null else cursor.getString(loadModeIndex)
                    val adsName = if (cursor.isNull(adsNameIndex)) null else cursor.getString(adsNameIndex)
                    fullData = BannerFloorAdsDto(idAuto, banners, natives, bannerClps, loadMode, adsName)
                }
            } finally {
                // Runs even when getColumnIndexOrThrow throws for a missing column, so the cursor
                // and query are always released.
                cursor.close()
                query.release()
            }
            // The stored time is when this call started. Null results are stored too, but the
            // freshness check above skips them.
            repository.fullCache = Pair(nowTime, fullData)
            repository.fullCache.second
        }
    }
}

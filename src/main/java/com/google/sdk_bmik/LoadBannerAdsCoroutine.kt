/*
 * Reads every row of banner_ads_dto through a Room raw query and builds a BannerAdsDto from each
 * row. Column indexes are resolved once before iterating. The adsDetails JSON goes through the
 * DAO's converter. The cursor and the pooled query are released whatever happens.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as CommonFileDaoImpl

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.BannerAdsDto

suspend fun loadBannerAdsCoroutine(
    adsRepository: AdsRepository
): List<BannerAdsDto> {
    // The cast throws if the repository's DAO is not an AdsDao, which exposes the database and the
    // converter used here.
    val dao = adsRepository.commonFileDao as CommonFileDaoImpl
    val query = RoomSQLiteQuery.acquire("SELECT * FROM banner_ads_dto", 0)
    // Room's guard against running this blocking query inside a suspending transaction; the query
    // itself runs on the caller's thread.
    dao.database.assertNotSuspendingTransaction()
    val cursor: Cursor = query(dao.database, query, false, null)
    try {
        // Each lookup throws if the column is absent, so a schema mismatch fails before any row is
        // read.
        val screenNameIndex = getColumnIndexOrThrow(cursor, "screenName")
        val bannerAdsTypeIndex = getColumnIndexOrThrow(cursor, "bannerAdsType")
        val adsDetailsIndex = getColumnIndexOrThrow(cursor, "adsDetails")
        val loadCustomModeIndex = getColumnIndexOrThrow(cursor, "loadCustomMode")
        val loadCustomInAppModeIndex = getColumnIndexOrThrow(cursor, "loadCustomInAppMode")
        val isCollapseBannerIndex = getColumnIndexOrThrow(cursor, "isCollapseBanner")
        // The list is presized to the row count; an empty table returns an empty list.
        val bannerAds = ArrayList<BannerAdsDto>(cursor.count)
        while (cursor.moveToNext()) {
            val screenName: String = cursor.getString(screenNameIndex)
            val bannerAdsType = if (cursor.isNull(bannerAdsTypeIndex)) null else cursor.getString(bannerAdsTypeIndex)
            val adsDetailsJson = if (cursor.isNull(adsDetailsIndex)) null else cursor.getString(adsDetailsIndex)
            // A null adsDetails column is passed to the converter as null, and the converter
            // decides what list to return.
            val adsDetails: List<AdsDetail> = dao.adsDetailConverter.toList(adsDetailsJson)
            val loadCustomMode = if (cursor.isNull(loadCustomModeIndex)) null else cursor.getString(loadCustomModeIndex)
            val loadCustomInAppMode =
                if (cursor.isNull(loadCustomInAppModeIndex)) null else cursor.getString(loadCustomInAppModeIndex)
            // The flag is stored as an integer, and any non-zero value reads as true.
            val isCollapseBanner = cursor.getInt(isCollapseBannerIndex) != 0
            bannerAds.add(
                BannerAdsDto(screenName, bannerAdsType, adsDetails, loadCustomMode, loadCustomInAppMode, isCollapseBanner)
            )
        }
        return bannerAds
    } finally {
        // Closing the cursor and then returning the query to Room's pool also runs when a row
        // conversion throws.
        cursor.close()
        query.release()
    }
}

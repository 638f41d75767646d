/*
 * Reads the single other_ads row straight through Room's cursor API. Each list column is decoded
 * by the DAO's converters, with SQL NULL passed through as null.
 */
package com.google.sdk_bmik

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.meltato.android.sdk.model.dto.OtherAdsDto

fun OtherAdsQueryCoroutine(repository: AdsRepository): OtherAdsDto? {
    // This cast throws ClassCastException if commonFileDao is not an AdsDao.
    val dao = repository.commonFileDao as AdsDao
    val room = RoomSQLiteQuery.acquire("SELECT * FROM other_ads_dto", 0)
    // Room's check that the blocking query is not run inside a suspending transaction on this
    // thread.
    dao.database.assertNotSuspendingTransaction()
    val cursor = query(dao.database, room, false, null)
    return try {
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, before any
        // row is read.
        val cursorIdx = getColumnIndexOrThrow(cursor, "idAuto")
        val cursorIdx2 = getColumnIndexOrThrow(cursor, "otherFull")
        val cursorIdx3 = getColumnIndexOrThrow(cursor, "otherBanner")
        val cursorIdx4 = getColumnIndexOrThrow(cursor, "otherNative")
        val cursorIdx5 = getColumnIndexOrThrow(cursor, "otherNativeBanner")
        val cursorIdx6 = getColumnIndexOrThrow(cursor, "otherOpen")
        val cursorIdx7 = getColumnIndexOrThrow(cursor, "otherReward")
        val cursorIdx8 = getColumnIndexOrThrow(cursor, "otherAd")
        val cursorIdx9 = getColumnIndexOrThrow(cursor, "otherDfAd")
        // Only the first row is used; an empty table yields null.
        val otherAds = if (cursor.moveToFirst()) {
            OtherAdsDto(
                cursor.getInt(cursorIdx),
                dao.backUpAdsConverter.toList(if (cursor.isNull(cursorIdx2)) null else cursor.getString(cursorIdx2)),
                dao.backUpAdsConverter.toList(if (cursor.isNull(cursorIdx3)) null else cursor.getString(cursorIdx3)),
                dao.backUpAdsConverter.toList(if (cursor.isNull(cursorIdx4)) null else cursor.getString(cursorIdx4)),
                dao.backUpAdsConverter.toList(if (cursor.isNull(cursorIdx5)) null else cursor.getString(cursorIdx5)),
                dao.backUpAdsConverter.toList(if (cursor.isNull(cursorIdx6)) null else cursor.getString(cursorIdx6)),
                dao.backUpAdsConverter.toList(if (cursor.isNull(cursorIdx7)) null else cursor.getString(cursorIdx7)),
                dao.otAdFConverter.toList(if (cursor.isNull(cursorIdx8)) null else cursor.getString(cursorIdx8)),
                dao.otAdFConverter.toList(if (cursor.isNull(cursorIdx9)) null else cursor.getString(cursorIdx9))
            )
        } else {
            null
        }
        otherAds
    } finally {
        cursor.close()
        room.release()
    }
}

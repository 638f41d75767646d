/*
 * Reads every row of the user_billing_ads_dto table through Room into UserBillingDetail objects,
 * keeping a null orderId or endDate as null.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsDao as CommonFileDaoImpl

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.meltato.android.sdk.model.dto.UserBillingDetail

class UserBillingLoader(
    val repository: AdsRepository
) {

    fun load(): ArrayList<UserBillingDetail> {
        // Throws ClassCastException if the repository's DAO is not a CommonFileDaoImpl.
        val dao = repository.commonFileDao as CommonFileDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM user_billing_ads_dto", 0)
        // This is a blocking read, and Room throws here if a suspending transaction is open.
        dao.database.assertNotSuspendingTransaction()
        val cursor: Cursor = query(dao.database, query, false, null)
        try {
            // A missing column throws before any row is read; the finally block still closes the
            // cursor and releases the query.
            val orderIdIndex = getColumnIndexOrThrow(cursor, "orderId")
            val endDateIndex = getColumnIndexOrThrow(cursor, "endDate")
            val list = ArrayList<UserBillingDetail>(cursor.count)
            while (cursor.moveToNext()) {
                val orderId = if (cursor.isNull(orderIdIndex)) null else cursor.getString(orderIdIndex)
                val endDate = if (cursor.isNull(endDateIndex)) null else cursor.getString(endDateIndex)
                list.add(UserBillingDetail(orderId, endDate))
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

}

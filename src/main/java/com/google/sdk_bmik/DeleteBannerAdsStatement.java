/*
 * Reusable Room statement that deletes every row of banner_ads_dto, with no WHERE clause and no
 * bound arguments.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBannerAdsStatement extends SharedSQLiteStatement {
    public DeleteBannerAdsStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM banner_ads_dto";
    }
}

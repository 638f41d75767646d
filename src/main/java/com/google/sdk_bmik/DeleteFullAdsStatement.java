/*
 * Room shared statement that deletes every row of full_ads_dto; Room can reuse the compiled query
 * across executions.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFullAdsStatement extends SharedSQLiteStatement {

    public DeleteFullAdsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM full_ads_dto";
    }
}

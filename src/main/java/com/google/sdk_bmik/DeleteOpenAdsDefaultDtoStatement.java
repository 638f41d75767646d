/*
 * Room statement that empties the open_ads_default_dto table. The query has no WHERE clause, so
 * each run removes every row.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final public class DeleteOpenAdsDefaultDtoStatement extends SharedSQLiteStatement {
    public DeleteOpenAdsDefaultDtoStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "DELETE FROM open_ads_default_dto";
        return query;
    }
}

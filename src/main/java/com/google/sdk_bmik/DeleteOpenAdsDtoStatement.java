/*
 * Room statement whose query deletes every row of open_ads_dto, since it has no WHERE clause.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final public class DeleteOpenAdsDtoStatement extends SharedSQLiteStatement {
    public DeleteOpenAdsDtoStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "DELETE FROM open_ads_dto";
        return query;
    }
}

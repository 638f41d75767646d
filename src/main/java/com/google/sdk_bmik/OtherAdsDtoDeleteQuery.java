/*
 * Room statement that deletes every row of other_ads_dto. Room compiles the query once and reuses
 * it across executions.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OtherAdsDtoDeleteQuery extends SharedSQLiteStatement {

    public OtherAdsDtoDeleteQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM other_ads_dto";
    }
}

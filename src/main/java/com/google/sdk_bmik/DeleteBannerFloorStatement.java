/*
 * A reusable Room statement that removes every row from banner_floor_dto while leaving the table
 * itself in place.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBannerFloorStatement extends SharedSQLiteStatement {
    public DeleteBannerFloorStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM banner_floor_dto";
    }
}

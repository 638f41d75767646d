/*
 * A reusable Room statement that, when executed through its owning database, removes every row
 * from the mediation_dto table with no bound arguments.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMediationDtoStatement extends SharedSQLiteStatement {

    public DeleteMediationDtoStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM mediation_dto";
    }
}

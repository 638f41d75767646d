/*
 * Room insertion adapter that writes an SdkMediationDto into mediation_dto, replacing any
 * conflicting row. The four nested fields are each turned into a string by the DAO's
 * mediationConverter and bound in the column order of the query.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.dto.SdkMediationDto;

public final class MediationDtoInsertionAdapter extends EntityInsertionAdapter<SdkMediationDto> {
    public final AdsDao database;

    public MediationDtoInsertionAdapter(AdsDao db, RoomDatabase __db) {
        super(__db);
        this.database = db;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) writes NULL instead of 0 for idAuto, while a non-zero id such as 7 is
        // written as is and, with OR REPLACE, overwrites a row already holding 7.
        return "INSERT OR REPLACE INTO `mediation_dto` (`idAuto`,`banner`,`inter`,`open`,`reward`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SdkMediationDto entity) {
        // Placeholder indexes start at 1 and must follow the column list in createQuery.
        statement.bindLong(1, entity.getIdAuto());
        String value = this.database.mediationConverter.fromDto(entity.getBanner());
        // A null converter result goes to bindNull rather than bindString; the same pattern
        // repeats for columns 3 to 5.
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }
        String value2 = this.database.mediationConverter.fromDto(entity.getInter());
        if (value2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value2);
        }
        String value3 = this.database.mediationConverter.fromDto(entity.getOpen());
        if (value3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value3);
        }
        String value4 = this.database.mediationConverter.fromDto(entity.getReward());
        if (value4 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value4);
        }
    }
}

/*
 * Room insertion adapter that writes an InterFloorAdsDto into inter_floor_dto. createQuery gives
 * the four-column insert and bind fills its placeholders in matching order, serialising the inters
 * list through the DAO's converter and binding NULL wherever a string is null.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.dto.InterFloorAdsDto;

public final class InterFloorAdsInserter extends EntityInsertionAdapter<InterFloorAdsDto> {
    /**
     * Source of the converter that turns the inters list into a storable string.
     */
    public final AdsDao database;

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, InterFloorAdsDto interFloorAdsDto) {
        // Index 1 matches idAuto; the nullif in the SQL turns a zero value into NULL.
        supportSQLiteStatement.bindLong(1, interFloorAdsDto.getIdAuto());
        String fromList = this.database.converter.fromList(interFloorAdsDto.getInters());
        // A null result from the converter is stored as SQL NULL, since bindString cannot take
        // null.
        if (fromList == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, fromList);
        }
        if (interFloorAdsDto.getLoadMode() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, interFloorAdsDto.getLoadMode());
        }
        if (interFloorAdsDto.getAdsName() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, interFloorAdsDto.getAdsName());
        }
    }

    public InterFloorAdsInserter(AdsDao adsDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = adsDao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // INSERT OR REPLACE replaces a row whose key conflicts; nullif(?, 0) lets a zero idAuto be
        // inserted as NULL so SQLite can choose the id.
        return "INSERT OR REPLACE INTO `inter_floor_dto` (`idAuto`,`inters`,`loadMode`,`adsName`) VALUES (nullif(?, 0),?,?,?)";
    }
}

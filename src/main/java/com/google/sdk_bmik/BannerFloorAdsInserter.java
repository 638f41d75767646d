/*
 * Room insertion adapter that writes a BannerFloorAdsDto as one row of banner_floor_dto. Room
 * calls createQuery for the SQL and bind to fill its six placeholders; the three list fields are
 * turned into strings by the DAO's converter, and null strings become SQL NULL.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto;

public final class BannerFloorAdsInserter extends EntityInsertionAdapter<BannerFloorAdsDto> {
    /**
     * Supplies the converter used to serialise the banner, native and collapsible-banner lists.
     */
    public final AdsDao database;

    public BannerFloorAdsInserter(AdsDao adsDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        database = adsDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, BannerFloorAdsDto bannerFloorAdsDto) {
        // Placeholder indexes are 1-based and must follow the column order in createQuery; a zero
        // idAuto is later turned into NULL by the SQL.
        supportSQLiteStatement.bindLong(1, bannerFloorAdsDto.getIdAuto());
        String fromList = database.converter.fromList(bannerFloorAdsDto.getBanners());
        // The converter may return null, so the column is bound as NULL rather than passing null
        // to bindString.
        if (fromList == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, fromList);
        }
        String fromList2 = database.converter.fromList(bannerFloorAdsDto.getNatives());
        if (fromList2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, fromList2);
        }
        String fromList3 = database.converter.fromList(bannerFloorAdsDto.getBannerClps());
        if (fromList3 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, fromList3);
        }
        // Checked directly on the DTO because these are plain strings needing no conversion.
        if (bannerFloorAdsDto.getLoadMode() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, bannerFloorAdsDto.getLoadMode());
        }
        if (bannerFloorAdsDto.getAdsName() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, bannerFloorAdsDto.getAdsName());
        }
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL when idAuto is 0, letting SQLite assign a row id if idAuto is
        // an INTEGER PRIMARY KEY; OR REPLACE overwrites any row with a conflicting key.
        return "INSERT OR REPLACE INTO `banner_floor_dto` (`idAuto`,`banners`,`natives`,`bannerClps`,`loadMode`,`adsName`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}

/*
 * Room insertion adapter that writes OpenAdsDetails entities into open_ads_dto. createQuery
 * supplies an INSERT OR REPLACE statement, and bind fills its five placeholders from one entity,
 * turning the item-ads list into a string through the DAO's converters. Each nullable string
 * column is bound as SQL NULL when its value is null.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.dto.OpenAdsDetails;

public final class OpenAdsDetailsInsertionAdapter extends EntityInsertionAdapter {
    /**
     * Holds the AdsDao; bind reads only its converters field.
     */
    public final AdsDao database;

    public OpenAdsDetailsInsertionAdapter(AdsDao adsDao, RoomDatabase database) {
        super(database);
        this.database = adsDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        OpenAdsDetails value = (OpenAdsDetails) obj;
        // Placeholder indices 1 to 5 follow the column order in createQuery; an id of 0 is turned
        // into NULL by nullif(?, 0) in the query.
        supportSQLiteStatement.bindLong(1, value.getIdAuto());
        // A null result from the list converter is stored as NULL.
        String strConverterListToStr = this.database.converters.fromList(value.getItemAds());
        if (strConverterListToStr == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, strConverterListToStr);
        }
        if (value.getFirstAdsMode() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, value.getFirstAdsMode());
        }
        if (value.getInAppAdsMode() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, value.getInAppAdsMode());
        }
        if (value.getExpiredDate() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, value.getExpiredDate());
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row whose key matches an existing one overwrite it instead of
        // failing.
        return "INSERT OR REPLACE INTO `open_ads_dto` (`idAuto`,`item_ads`,`first_ads_mode`,`in_app_ads_mode`,`expired_date`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}

/*
 * Room insertion adapter that writes RewardedAdsDetails rows into rewarded_ads_dto. createQuery
 * supplies an INSERT OR REPLACE with five placeholders, and bind fills them in column order from
 * one entity. Under SQLite rules, a row that conflicts on a unique constraint replaces the
 * existing one.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.dto.RewardedAdsDetails;

public final class RewardedAdsInsertAdapter extends EntityInsertionAdapter {

    public RewardedAdsInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `rewarded_ads_dto` (`enableAds`,`adsName`,`idAds`,`screenName`,`adsType`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // SQLite has no boolean type, so enableAds is stored as 1 or 0. Placeholder indexes start
        // at 1 and follow the column list in the query.
        statement.bindLong(1, (long)(((RewardedAdsDetails)entity).getEnableAds() ? 1 : 0));
        // Each nullable string column binds SQL NULL explicitly instead of passing null to
        // bindString.
        if (((RewardedAdsDetails)entity).getAdsName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, ((RewardedAdsDetails)entity).getAdsName());
        }

        if (((RewardedAdsDetails)entity).getIdAds() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, ((RewardedAdsDetails)entity).getIdAds());
        }

        if (((RewardedAdsDetails)entity).getScreenName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, ((RewardedAdsDetails)entity).getScreenName());
        }

        if (((RewardedAdsDetails)entity).getAdsType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, ((RewardedAdsDetails)entity).getAdsType());
        }

    }
}

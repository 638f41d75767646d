/*
 * Builds the Room database stored in bmik_common_ads_database.db. An upgrade that has no migration
 * drops and recreates the tables, losing their rows.
 */
package com.google.sdk_bmik;

import android.content.Context;

import androidx.room.Room;

import com.meltato.android.sdk.model.db.CommonAdsDatabase;

public final class CommonAdsDatabaseProvider {

    public final CommonAdsDatabase getDatabase(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        CommonAdsDatabase dbInstance;
        // The lock only serializes the builds; each call still creates a new database instance
        // instead of reusing an earlier one.
        synchronized (this) {
            dbInstance = (CommonAdsDatabase) Room
                    .databaseBuilder(
                            context,
                            CommonAdsDatabase.class,
                            "bmik_common_ads_database.db"
                    )
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return dbInstance;
    }
}

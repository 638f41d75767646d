/*
 * Declares the Room database for the SDK's ad data: ten entity tables, one accessor for the DAO,
 * and the Gson-backed type converters. These converters let entity fields of list and
 * nested-object types be stored as JSON text. CommonAdsDatabase_Impl supplies the open helper,
 * invalidation tracking and the DAO instance.
 */
package com.meltato.android.sdk.model.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.meltato.android.sdk.model.converter.AdsDetailConverter;
import com.meltato.android.sdk.model.converter.BackupDetailConverter;
import com.meltato.android.sdk.model.converter.BannerFloorDetailConverter;
import com.meltato.android.sdk.model.converter.FullAdsDetailConverter;
import com.meltato.android.sdk.model.converter.OpenAdDtoConverter;
import com.meltato.android.sdk.model.converter.OpenAdsDetailConverter;
import com.meltato.android.sdk.model.converter.SdkMediationDetailConverter;
import com.meltato.android.sdk.model.dto.BannerAdsDto;
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto;
import com.meltato.android.sdk.model.dto.FullAdsDto;
import com.meltato.android.sdk.model.dto.InterFloorAdsDto;
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails;
import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OtherAdsDto;
import com.meltato.android.sdk.model.dto.RewardedAdsDetails;
import com.meltato.android.sdk.model.dto.SdkMediationDto;
import com.meltato.android.sdk.model.dto.UserBillingDetail;
import com.google.sdk_bmik.AdsDao;
import com.google.sdk_bmik.CommonAdsDatabaseProvider;

/**
 * Every listed entity becomes a table tracked and cleared by the subclass. With exportSchema set
 * to false, Room writes no schema file for this version.
 */
@Database(
        entities = {BannerAdsDto.class, FullAdsDto.class, OpenAdsDetails.class, OtherAdsDto.class, RewardedAdsDetails.class, UserBillingDetail.class, OpenAdsDefaultDetails.class, BannerFloorAdsDto.class, InterFloorAdsDto.class, SdkMediationDto.class},
        version = 260,
        exportSchema = false
)
@TypeConverters(value = {AdsDetailConverter.class, BackupDetailConverter.class, BannerFloorDetailConverter.class, FullAdsDetailConverter.class, OpenAdsDetailConverter.class, SdkMediationDetailConverter.class, OpenAdDtoConverter.class})
public abstract class CommonAdsDatabase extends RoomDatabase {
    // A single static instance shared by every user of this class, created when the class is first
    // loaded.
    public static final CommonAdsDatabaseProvider helper = new CommonAdsDatabaseProvider();

    // CommonAdsDatabase_Impl implements this by creating one AdsDao lazily and caching it.
    public abstract AdsDao adsDao();
}

/*
 * Builds and removes the ads database schema for Room's RoomOpenHelper. createAllTables makes the
 * ten entity tables and the master table when the database is first created, and dropAllTables
 * removes the ten when the schema is rebuilt. onOpen runs on each open and passes the database
 * back to CommonAdsDatabase_Impl.
 */
package com.google.sdk_bmik;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.meltato.android.sdk.model.db.CommonAdsDatabase_Impl;

/**
 * Schema version 260 of the SDK's ads database: the tables of CommonAdsDatabase's entities, with
 * the columns their insert adapters and queries use.
 */
public final class OpenHelperCallback extends RoomOpenHelper.Delegate {
    public final CommonAdsDatabase_Impl database;

    public OpenHelperCallback(CommonAdsDatabase_Impl database) {
        // 260 is the schema version handed to RoomOpenHelper, which compares it with the version
        // stored in the file to decide whether a migration is needed.
        super(260);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // One row per screen name, because screenName is the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banner_ads_dto` (`screenName` TEXT NOT NULL, `bannerAdsType` TEXT, `adsDetails` TEXT NOT NULL, `loadCustomMode` TEXT, `loadCustomInAppMode` TEXT, `isCollapseBanner` INTEGER NOT NULL, PRIMARY KEY(`screenName`))");
        // Tables keyed by an autoincrement idAuto can hold several rows, and each new row gets a
        // larger id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `full_ads_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startId` TEXT NOT NULL, `startAdsName` TEXT NOT NULL, `inAppId` TEXT NOT NULL, `inAppAdsName` TEXT NOT NULL, `fullAdsDetails` TEXT NOT NULL, `customAppId` TEXT, `customAppAdsName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `open_ads_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_ads` TEXT NOT NULL, `first_ads_mode` TEXT NOT NULL, `in_app_ads_mode` TEXT NOT NULL, `expired_date` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `other_ads_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `otherFull` TEXT, `otherBanner` TEXT, `otherNative` TEXT, `otherNativeBanner` TEXT, `otherOpen` TEXT, `otherReward` TEXT, `otherAd` TEXT, `otherDfAd` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `rewarded_ads_dto` (`enableAds` INTEGER NOT NULL, `adsName` TEXT, `idAds` TEXT, `screenName` TEXT NOT NULL, `adsType` TEXT, PRIMARY KEY(`screenName`))");
        // One row per billing order, keyed by orderId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_billing_ads_dto` (`orderId` TEXT NOT NULL, `endDate` TEXT, PRIMARY KEY(`orderId`))");
        // Has the same columns as open_ads_dto, plus validDate and adsName.
        db.execSQL("CREATE TABLE IF NOT EXISTS `open_ads_default_dto` (`validDate` TEXT NOT NULL, `adsName` TEXT NOT NULL, `idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_ads` TEXT NOT NULL, `first_ads_mode` TEXT NOT NULL, `in_app_ads_mode` TEXT NOT NULL, `expired_date` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `banner_floor_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `banners` TEXT, `natives` TEXT, `bannerClps` TEXT, `loadMode` TEXT, `adsName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `inter_floor_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inters` TEXT, `loadMode` TEXT, `adsName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mediation_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `banner` TEXT, `inter` TEXT, `open` TEXT, `reward` TEXT)");
        // Room reads this table when it opens the database and checks the stored identity hash
        // against the one it expects. The row is always written with id 42.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same identity hash that CommonAdsDatabase_Impl hands to RoomOpenHelper
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6beb050c8dce0f60bf6f2f051d24661e')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the same ten tables that createAllTables makes, but not room_master_table. IF
        // EXISTS keeps a partly built schema from making the drop fail.
        db.execSQL("DROP TABLE IF EXISTS `banner_ads_dto`");
        db.execSQL("DROP TABLE IF EXISTS `full_ads_dto`");
        db.execSQL("DROP TABLE IF EXISTS `open_ads_dto`");
        db.execSQL("DROP TABLE IF EXISTS `other_ads_dto`");
        db.execSQL("DROP TABLE IF EXISTS `rewarded_ads_dto`");
        db.execSQL("DROP TABLE IF EXISTS `user_billing_ads_dto`");
        db.execSQL("DROP TABLE IF EXISTS `open_ads_default_dto`");
        db.execSQL("DROP TABLE IF EXISTS `banner_floor_dto`");
        db.execSQL("DROP TABLE IF EXISTS `inter_floor_dto`");
        db.execSQL("DROP TABLE IF EXISTS `mediation_dto`");
    }

    /**
     * Nothing more is done on first creation, since createAllTables has already made every table.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // A null database given to the constructor would throw here on every open.
        database.onOpened(db);
    }
}

/*
 * Stores ad configuration in a Room database. The constructor builds one insert adapter and one
 * delete-all statement for each table over a single RoomDatabase, and the readers turn cursor rows
 * back into DTOs. A field that holds a list is kept as one text column: it is written through a
 * converter's fromList and read back through the matching toList or toDto. Writes go through
 * runDelete, runInsert or runInsertAll, and each wraps a single call in its own transaction. Reads
 * open a cursor, find columns by name, and close the cursor and release the query in a finally
 * block.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.converter.AdsDetailConverter;
import com.meltato.android.sdk.model.converter.BackupDetailConverter;
import com.meltato.android.sdk.model.converter.BannerFloorDetailConverter;
import com.meltato.android.sdk.model.converter.FullAdsDetailConverter;
import com.meltato.android.sdk.model.converter.OpenAdDtoConverter;
import com.meltato.android.sdk.model.converter.OpenAdsDetailConverter;
import com.meltato.android.sdk.model.converter.SdkMediationDetailConverter;
import com.meltato.android.sdk.model.dto.BannerAdsDto;
import com.meltato.android.sdk.model.dto.FullAdsDto;
import com.meltato.android.sdk.model.dto.InterFloorAdsDto;
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails;
import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OtherAdsDto;
import com.meltato.android.sdk.model.dto.RewardedAdsDetails;
import com.meltato.android.sdk.model.dto.SdkMediationDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-generated implementation of CommonFileDao. The queries, inserts and deletes of the other
 * tables run as separate pieces (OpenAdsDefaultQuery, SaveBannerJob, ClearTableTransaction, ...)
 * on the statements, adapters and converters held here.
 */
public final class AdsDao implements CommonFileDao {
    /**
     * The same database under three names, all set from the constructor argument, so any of them
     * can be used in place of the others.
     */
    public final RoomDatabase __db;
    public final RoomDatabase db;
    public final RoomDatabase database;

    /**
     * floorDetailConverter points at this same instance. Under the name converter, it decodes the
     * inters column of inter_floor_dto in getAllInterFloorAds.
     */
    public final BannerFloorDetailConverter converter = new BannerFloorDetailConverter();
    public final BannerFloorDetailConverter floorDetailConverter = converter;
    /**
     * listConverter points at this same instance. It encodes item_ads when open_ads_default_dto is
     * inserted and decodes item_ads in getOpenAdsDetails, so the two sides always use one format.
     */
    public final OpenAdsDetailConverter converters = new OpenAdsDetailConverter();
    public final OpenAdsDetailConverter listConverter = converters;
    public final AdsDetailConverter adsDetailConverter = new AdsDetailConverter();
    /**
     * Used for the six other* list columns of other_ads_dto. The next converter handles only
     * otherAd and otherDfAd.
     */
    public final BackupDetailConverter backUpAdsConverter = new BackupDetailConverter();
    public final OpenAdDtoConverter otAdFConverter = new OpenAdDtoConverter();
    /**
     * Decodes each non-NULL column of mediation_dto into its own DTO in getSdkMediation.
     */
    public final SdkMediationDetailConverter mediationConverter = new SdkMediationDetailConverter();
    public final FullAdsDetailConverter fullAdsDetailConverter = new FullAdsDetailConverter();

    // open_ads_dto
    public final OpenAdsDetailsInsertionAdapter insertionAdapter;
    /**
     * The statements built here are shared objects. runDelete acquires one for each call and hands
     * it back after the transaction ends.
     */
    public final SharedSQLiteStatement clearStatement;
    // open_ads_default_dto
    public final EntityInsertionAdapter<OpenAdsDefaultDetails> commonFileInsertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    // other_ads_dto
    public final EntityInsertionAdapter<OtherAdsDto> otherAdsInsertionAdapter;
    public final SharedSQLiteStatement clearAllStatement;
    // banner_floor_dto
    public final BannerFloorAdsInserter bannerFloorInsertAdapter;
    public final SharedSQLiteStatement clearAllBannersStatement;
    // inter_floor_dto
    public final InterFloorAdsInserter interFloorInsertAdapter;
    public final SharedSQLiteStatement clearAdsTimeMapStatement;
    // mediation_dto
    public final MediationDtoInsertionAdapter mediationInsertAdapter;
    public final SharedSQLiteStatement mediationDeleteStatement;
    // full_ads_dto
    public final EntityInsertionAdapter<FullAdsDto> fullAdsInsertionAdapter;
    public final SharedSQLiteStatement fullAdsDeleteStatement;
    // banner_ads_dto
    public final EntityInsertionAdapter<BannerAdsDto> bannerAdsInsertionAdapter;
    public final SharedSQLiteStatement bannerAdsDeleteStatement;
    // rewarded_ads_dto
    public final RewardedAdsInsertAdapter rewardedInsertAdapter;
    public final SharedSQLiteStatement rewardedDeleteStatement;
    // user_billing_ads_dto
    public final UserBillingInsertAdapter userBillingInsertAdapter;
    public final SharedSQLiteStatement userBillingDeleteStatement;

    public AdsDao(RoomDatabase __db) {
        this.__db = __db;
        this.db = __db;
        this.database = __db;
        this.insertionAdapter = new OpenAdsDetailsInsertionAdapter(this, __db);
        this.clearStatement = new DeleteOpenAdsDtoStatement(__db);
        // The anonymous adapters read the converter fields only when bind runs. Those field
        // initializers have already run before this constructor body, so the converters are set by
        // then.
        this.commonFileInsertionAdapter = new EntityInsertionAdapter<OpenAdsDefaultDetails>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds NULL in the idAuto position when getIdAuto returns 0 and
                // keeps any other value as given. OR REPLACE removes a row that conflicts on a
                // unique key before it inserts the new one.
                return "INSERT OR REPLACE INTO `open_ads_default_dto` (`validDate`,`adsName`,`idAuto`,`item_ads`,`first_ads_mode`,`in_app_ads_mode`,`expired_date`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OpenAdsDefaultDetails value) {
                // Placeholder numbers follow the column order in createQuery: validDate is 1,
                // idAuto is 3 and expired_date is 7.
                bindText(stmt, 1, value.getValidDate());
                bindText(stmt, 2, value.getAdsName());
                stmt.bindLong(3, value.getIdAuto());
                // The list goes to the converter as is, with no null check, so what a null list
                // produces is up to fromList.
                bindText(stmt, 4, converters.fromList(value.getItemAds()));
                bindText(stmt, 5, value.getFirstAdsMode());
                bindText(stmt, 6, value.getInAppAdsMode());
                bindText(stmt, 7, value.getExpiredDate());
            }
        };
        this.deleteAllStatement = new DeleteOpenAdsDefaultDtoStatement(__db);
        this.otherAdsInsertionAdapter = new EntityInsertionAdapter<OtherAdsDto>(__db) {
            @Override
            public String createQuery() {
                // Here idAuto is the first column, so it takes placeholder 1 and nullif applies to
                // that position.
                return "INSERT OR REPLACE INTO `other_ads_dto` (`idAuto`,`otherFull`,`otherBanner`,`otherNative`,`otherNativeBanner`,`otherOpen`,`otherReward`,`otherAd`,`otherDfAd`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OtherAdsDto value) {
                stmt.bindLong(1, value.getIdAuto());
                // A null list binds SQL NULL without calling the converter. A list that is present
                // is stored as the converter's text.
                bindText(stmt, 2, value.getOtherFull() == null ? null : backUpAdsConverter.fromList(value.getOtherFull()));
                bindText(stmt, 3, value.getOtherBanner() == null ? null : backUpAdsConverter.fromList(value.getOtherBanner()));
                bindText(stmt, 4, value.getOtherNative() == null ? null : backUpAdsConverter.fromList(value.getOtherNative()));
                bindText(stmt, 5, value.getOtherNativeBanner() == null ? null : backUpAdsConverter.fromList(value.getOtherNativeBanner()));
                bindText(stmt, 6, value.getOtherOpen() == null ? null : backUpAdsConverter.fromList(value.getOtherOpen()));
                bindText(stmt, 7, value.getOtherReward() == null ? null : backUpAdsConverter.fromList(value.getOtherReward()));
                // The last two columns are written with the open-ad converter rather than the
                // backup converter, so they must be read back with that same converter.
                bindText(stmt, 8, value.getOtherAd() == null ? null : otAdFConverter.fromList(value.getOtherAd()));
                bindText(stmt, 9, value.getOtherDfAd() == null ? null : otAdFConverter.fromList(value.getOtherDfAd()));
            }
        };
        this.clearAllStatement = new OtherAdsDtoDeleteQuery(__db);
        this.bannerFloorInsertAdapter = new BannerFloorAdsInserter(this, __db);
        this.clearAllBannersStatement = new DeleteBannerFloorStatement(__db);
        this.interFloorInsertAdapter = new InterFloorAdsInserter(this, __db);
        // The delete for inter_floor_dto is written inline here. Pass it to runDelete to empty the
        // table.
        this.clearAdsTimeMapStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM inter_floor_dto";
            }
        };
        this.mediationInsertAdapter = new MediationDtoInsertionAdapter(this, __db);
        this.mediationDeleteStatement = new DeleteMediationDtoStatement(__db);
        this.fullAdsInsertionAdapter = new EntityInsertionAdapter<FullAdsDto>(__db) {
            @Override
            public String createQuery() {
                // As in other_ads_dto, an idAuto of 0 is bound as NULL through nullif at
                // placeholder 1.
                return "INSERT OR REPLACE INTO `full_ads_dto` (`idAuto`,`startId`,`startAdsName`,`inAppId`,`inAppAdsName`,`fullAdsDetails`,`customAppId`,`customAppAdsName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FullAdsDto value) {
                stmt.bindLong(1, value.getIdAuto());
                bindText(stmt, 2, value.getStartId());
                bindText(stmt, 3, value.getStartAdsName());
                bindText(stmt, 4, value.getInAppId());
                bindText(stmt, 5, value.getInAppAdsName());
                // fullAdsDetails is stored as the converter's text. getAll reads it back through
                // toList of the same converter.
                bindText(stmt, 6, fullAdsDetailConverter.fromList(value.getFullAdsDetails()));
                bindText(stmt, 7, value.getCustomAppId());
                bindText(stmt, 8, value.getCustomAppAdsName());
            }
        };
        this.fullAdsDeleteStatement = new DeleteFullAdsStatement(__db);
        this.bannerAdsInsertionAdapter = new EntityInsertionAdapter<BannerAdsDto>(__db) {
            @Override
            public String createQuery() {
                // This table has no idAuto column, so every value is bound as given, and OR
                // REPLACE acts on whatever unique key the table declares.
                return "INSERT OR REPLACE INTO `banner_ads_dto` (`screenName`,`bannerAdsType`,`adsDetails`,`loadCustomMode`,`loadCustomInAppMode`,`isCollapseBanner`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BannerAdsDto value) {
                bindText(stmt, 1, value.getScreenName());
                bindText(stmt, 2, value.getBannerAdsType());
                bindText(stmt, 3, adsDetailConverter.fromList(value.getAdsDetails()));
                bindText(stmt, 4, value.getLoadCustomMode());
                bindText(stmt, 5, value.getLoadCustomInAppMode());
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                stmt.bindLong(6, value.isCollapseBanner() ? 1 : 0);
            }
        };
        this.bannerAdsDeleteStatement = new DeleteBannerAdsStatement(__db);
        // These two adapters are built from the database alone, without a reference to this DAO.
        this.rewardedInsertAdapter = new RewardedAdsInsertAdapter(__db);
        this.rewardedDeleteStatement = new RewardedAdsDtoDeleteQuery(__db);
        this.userBillingInsertAdapter = new UserBillingInsertAdapter(__db);
        this.userBillingDeleteStatement = new DeleteUserBillingAdsStatement(__db);
    }

    /**
     * bindString does not accept null, so a null string becomes SQL NULL here. Every text
     * placeholder in this class goes through this helper.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * The read-side match of bindText: a NULL column gives null, and nothing else is converted.
     */
    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /** Runs a prepared delete in a transaction. */
    public void runDelete(SharedSQLiteStatement sharedStatement) {
        // Room throws here when the call comes from a thread that is inside a suspending
        // transaction, so this blocking path is kept out of coroutine transactions.
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared pool even when the delete throws.
        final SupportSQLiteStatement statement = sharedStatement.acquire();
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // If this line is skipped because of an exception, endTransaction rolls the delete
            // back and the table keeps its rows.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            sharedStatement.release(statement);
        }
    }

    /** Inserts in a transaction. */
    public <T> void runInsert(EntityInsertionAdapter<T> adapter, T entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insert fills the adapter's query through bind and runs it. An exception skips
            // setTransactionSuccessful, so nothing is committed.
            adapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Inserts a list in one transaction. */
    @SuppressWarnings("unchecked")
    public void runInsertAll(EntityInsertionAdapter adapter, Iterable<?> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter has a raw type, so the element type is not checked at compile time. All
            // rows commit together or none do, and an empty iterable commits an empty transaction.
            adapter.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public FullAdsDto getAll() {
        // The query takes no bind arguments. It is released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM full_ads_dto", 0);
        __db.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so their order in the table does not matter. A missing
            // column makes getColumnIndexOrThrow throw IllegalArgumentException.
            final int _idAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _startId = CursorUtil.getColumnIndexOrThrow(_cursor, "startId");
            final int _startAdsName = CursorUtil.getColumnIndexOrThrow(_cursor, "startAdsName");
            final int _inAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppId");
            final int _inAppAdsName = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAdsName");
            final int _fullAdsDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAdsDetails");
            final int _customAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "customAppId");
            final int _customAppAdsName = CursorUtil.getColumnIndexOrThrow(_cursor, "customAppAdsName");
            // Only the first row is read. An empty table returns null, so callers must check for
            // it.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // Text columns go through text, so NULL stays null. A NULL fullAdsDetails is passed to
            // toList as null.
            return new FullAdsDto(_cursor.getInt(_idAuto), text(_cursor, _startId), text(_cursor, _startAdsName),
                    text(_cursor, _inAppId), text(_cursor, _inAppAdsName),
                    fullAdsDetailConverter.toList(text(_cursor, _fullAdsDetails)),
                    text(_cursor, _customAppId), text(_cursor, _customAppAdsName));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Another name for getAll: it reads the same first row of full_ads_dto.
     */
    public FullAdsDto getFullAds() {
        return getAll();
    }

    @Override
    public OpenAdsDetails getOpenAdsDetails() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM open_ads_dto", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _idAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            // These column names are snake_case, the same names the open_ads_default_dto insert
            // uses for these fields.
            final int _itemAds = CursorUtil.getColumnIndexOrThrow(_cursor, "item_ads");
            final int _firstAdsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "first_ads_mode");
            final int _inAppAdsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "in_app_ads_mode");
            final int _expiredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_date");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // item_ads is decoded by the same OpenAdsDetailConverter instance that encodes it on
            // insert.
            return new OpenAdsDetails(_cursor.getInt(_idAuto), converters.toList(text(_cursor, _itemAds)),
                    text(_cursor, _firstAdsMode), text(_cursor, _inAppAdsMode), text(_cursor, _expiredDate));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SdkMediationDto getSdkMediation() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mediation_dto", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _idAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _banner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
            final int _inter = CursorUtil.getColumnIndexOrThrow(_cursor, "inter");
            final int _open = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
            final int _reward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // The DTO is built with setters, so a NULL column leaves that field at the DTO's
            // default value instead of passing null to toDto.
            final SdkMediationDto result = new SdkMediationDto();
            result.setIdAuto(_cursor.getInt(_idAuto));
            if (!_cursor.isNull(_banner)) result.setBanner(mediationConverter.toDto(_cursor.getString(_banner)));
            if (!_cursor.isNull(_inter)) result.setInter(mediationConverter.toDto(_cursor.getString(_inter)));
            if (!_cursor.isNull(_open)) result.setOpen(mediationConverter.toDto(_cursor.getString(_open)));
            if (!_cursor.isNull(_reward)) result.setReward(mediationConverter.toDto(_cursor.getString(_reward)));
            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public List<InterFloorAdsDto> getAllInterFloorAds() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM inter_floor_dto", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _idAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
            final int _inters = CursorUtil.getColumnIndexOrThrow(_cursor, "inters");
            final int _loadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
            final int _adsName = CursorUtil.getColumnIndexOrThrow(_cursor, "adsName");
            // getCount sizes the list in advance. An empty table gives an empty list, not null.
            final List<InterFloorAdsDto> result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (_cursor.moveToNext()) {
                result.add(new InterFloorAdsDto(_cursor.getInt(_idAuto), converter.toList(text(_cursor, _inters)),
                        text(_cursor, _loadMode), text(_cursor, _adsName)));
            }
            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public List<RewardedAdsDetails> getRewardedAds() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rewarded_ads_dto", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _enableAds = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAds");
            final int _adsName = CursorUtil.getColumnIndexOrThrow(_cursor, "adsName");
            final int _idAds = CursorUtil.getColumnIndexOrThrow(_cursor, "idAds");
            final int _screenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
            final int _adsType = CursorUtil.getColumnIndexOrThrow(_cursor, "adsType");
            final List<RewardedAdsDetails> result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Any nonzero enableAds reads as true; for example, 1 gives true and 0 gives
                // false. screenName is read with getString directly, not through text.
                result.add(new RewardedAdsDetails(_cursor.getInt(_enableAds) != 0, text(_cursor, _adsName),
                        text(_cursor, _idAds), _cursor.getString(_screenName), text(_cursor, _adsType)));
            }
            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

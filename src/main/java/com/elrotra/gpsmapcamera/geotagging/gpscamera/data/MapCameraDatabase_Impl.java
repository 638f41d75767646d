/*
 * Concrete Room database behind MapCameraDatabase. It lazily builds one shared LocationDao,
 * creates the SQLite open helper with a LocationDbCallback delegate, and tracks changes to the
 * search_location_history table. clearAllTables empties that table inside a transaction and then
 * compacts the database file. The static helpers at the end let the delegate store the opened
 * database, read the registered callbacks and start invalidation tracking, because RoomDatabase
 * keeps those members protected.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import location.history.LocationDao;
import location.history.LocationDbCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MapCameraDatabase_Impl extends MapCameraDatabase {
    public volatile LocationDao _locationDao;

    @NonNull
    @Override
    public final LocationDao searchLocationDao() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the DAO
        // exists, and the re-check inside the lock stops two racing threads from each creating
        // their own DAO.
        if (_locationDao != null) {
            return _locationDao;
        } else {
            synchronized(this) {
                if(_locationDao == null) {
                    _locationDao = new LocationDao(this);
                }
                return _locationDao;
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The open callback pairs the configuration with LocationDbCallback as its delegate; the
        // two fixed strings go to RoomOpenHelper exactly as given.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new LocationDbCallback(this),
                "54246eb89860e825732501f2be212c50", "999e46c3d4dd1873782dc8703d5ba4d5");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views are declared, so observers are notified only for
        // search_location_history.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_location_history");
    }

    @Override
    public final void clearAllTables() {
        // Room throws here when called on the main thread, because the delete, checkpoint and
        // VACUUM below block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `search_location_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the checkpoint covers the committed delete; VACUUM is
            // skipped while an outer transaction is still open, since SQLite rejects VACUUM inside
            // a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // LocationDao is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(LocationDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, like the migration list below: no auto-migration specs or migrations are
        // declared.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    // RoomDatabase keeps these protected; the open-helper delegate (location.history.LocationDbCallback) reaches
    // them through here, as Room's own generated delegate does from inside this class.
    public static List<? extends RoomDatabase.Callback> getCallbacks(MapCameraDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static void setDatabase(MapCameraDatabase_Impl database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    public static void initInvalidationTracker(MapCameraDatabase_Impl database, SupportSQLiteDatabase db) {
        database.internalInitInvalidationTracker(db);
    }
}

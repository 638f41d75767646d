/*
 * Creates and checks the one-table schema that stores searched locations, with a unique index on
 * latLong. It also passes create, open and destructive-migration events on to the callbacks
 * registered on the database object. onOpen first hands the opened connection to that object and
 * starts its invalidation tracker, and only then runs any registered onOpen callback.
 */
package location.history;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.data.MapCameraDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class LocationDbCallback extends RoomOpenHelper.Delegate {

   public final MapCameraDatabase_Impl database;

   public LocationDbCallback(MapCameraDatabase_Impl database) {
       // Tells the Room delegate that this schema is version 1.
       super(1);
      this.database = database;
   }

   @Override
   public final void createAllTables(SupportSQLiteDatabase db) {
      db.execSQL("CREATE TABLE IF NOT EXISTS `search_location_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `address` TEXT, `latLong` TEXT NOT NULL)");
      // Because of the unique index, no two rows can share a latLong string, so saving the same
      // coordinates twice through the OR REPLACE insert leaves one row.
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_location_history_latLong` ON `search_location_history` (`latLong`)");
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // OR REPLACE keeps room_master_table at a single row 42 if creation runs again.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '54246eb89860e825732501f2be212c50')");
   }

   @Override
   public final void dropAllTables(SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `search_location_history`");
      // The table is dropped before any callback hears onDestructiveMigration; a null callback
      // list is skipped.
      List callbacks = MapCameraDatabase_Impl.getCallbacks(this.database);
      if (callbacks != null) {
         Iterator iterator = callbacks.iterator();

         while(iterator.hasNext()) {
            ((RoomDatabase.Callback)iterator.next()).onDestructiveMigration(db);
         }
      }

   }

   @Override
   public final void onCreate(SupportSQLiteDatabase db) {
      List callbacks = MapCameraDatabase_Impl.getCallbacks(this.database);
      if (callbacks != null) {
         Iterator iterator = callbacks.iterator();

         while(iterator.hasNext()) {
            ((RoomDatabase.Callback)iterator.next()).onCreate(db);
         }
      }

   }

   @Override
   public final void onOpen(SupportSQLiteDatabase db) {
      // The connection and invalidation tracker are set up first, so user callbacks see a ready
      // database.
      MapCameraDatabase_Impl.setDatabase(this.database, db);
      MapCameraDatabase_Impl.initInvalidationTracker(this.database, db);
      List callbacks = MapCameraDatabase_Impl.getCallbacks(this.database);
      if (callbacks != null) {
         Iterator iterator = callbacks.iterator();

         while(iterator.hasNext()) {
            ((RoomDatabase.Callback)iterator.next()).onOpen(db);
         }
      }

   }

   @Override
   public final void onPostMigrate(SupportSQLiteDatabase db) {
   }

   @Override
   public final void onPreMigrate(SupportSQLiteDatabase db) {
      // Clears Room's FTS sync triggers before migrating; nothing runs after migration.
      DBUtil.dropFtsSyncTriggers(db);
   }

   @Override
   public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      HashMap columns = new HashMap(4);
      // This one true value serves three roles: latLong's not-null flag, the index's unique flag,
      // and the success flag of the result.
      boolean required = true;
      columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
      columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String)null, 1));
      columns.put("address", new TableInfo.Column("address", "TEXT", false, 0, (String)null, 1));
      columns.put("latLong", new TableInfo.Column("latLong", "TEXT", required, 0, (String)null, 1));
      HashSet foreignKeys = new HashSet(0);
      HashSet indices = new HashSet(1);
      indices.add(new TableInfo.Index("index_search_location_history_latLong", required, Arrays.asList("latLong"), Arrays.asList("ASC")));
      TableInfo expected = new TableInfo("search_location_history", columns, foreignKeys, indices);
      // Any difference from the on-disk table in columns, foreign keys or indices fails
      // validation, and the message holds both descriptions.
      TableInfo found = TableInfo.read(db, "search_location_history");
      if (!expected.equals(found)) {
         return new RoomOpenHelper.ValidationResult(false, "search_location_history(com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel).\n" + " Expected:\n" + expected + "\n" + " Found:\n" + found);
      } else {
         return new RoomOpenHelper.ValidationResult(required, (String)null);
      }
   }
}

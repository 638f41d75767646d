/*
 * Holds the Room database together with one insert adapter and one delete adapter, both built on
 * that same database in the constructor.
 */
package location.history;

import androidx.room.RoomDatabase;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.data.MapCameraDatabase;

public final class LocationDao {

    public final LocationInsertAdapter insertAdapter;
    public final LocationDeleteAdapter deleteAdapter;
    public final RoomDatabase database;

    public LocationDao(MapCameraDatabase database) {
        this.database = database;
        this.insertAdapter = new LocationInsertAdapter(database);
        this.deleteAdapter = new LocationDeleteAdapter(database);
    }
}

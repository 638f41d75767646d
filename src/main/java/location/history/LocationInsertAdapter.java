/*
 * Builds the insert statement for a saved location and binds one model's four fields to it.
 */
package location.history;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.data.MapCameraDatabase;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel;

public final class LocationInsertAdapter extends EntityInsertionAdapter {

    public LocationInsertAdapter(MapCameraDatabase database) {
        super(database);

    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns a fresh id. OR REPLACE,
        // together with the unique latLong index, swaps out an existing row that has the same
        // coordinates.
        return "INSERT OR REPLACE INTO `search_location_history` (`id`,`name`,`address`,`latLong`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        LocationAddressModel model = (LocationAddressModel)item;
        statement.bindLong(1, model.getId());
        // A null name or address is stored as SQL NULL, not as an empty string.
        if (model.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, model.getName());
        }

        if (model.getAddress() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, model.getAddress());
        }

        if (model.getLatLong() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, model.getLatLong());
        }

    }
}

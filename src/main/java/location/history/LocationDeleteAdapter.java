/*
 * Deletes a saved location row, matched only by its id.
 */
package location.history;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.data.MapCameraDatabase;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel;

public final class LocationDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public LocationDeleteAdapter(MapCameraDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `search_location_history` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // Only the id is bound, so a model whose id matches no row deletes nothing, whatever its
        // name or coordinates.
        statement.bindLong(1, ((LocationAddressModel)item).getId());
    }
}

/*
 * Runs one of three jobs, chosen by kind, and reads its inputs from target and argument. Kind 0
 * runs the Room query in argument against the LocationDao's database and returns the rows as
 * LocationAddressModel objects. Kind 1 gives the SurfaceHolder the CameraSession's preview size.
 * Any other kind runs the Runnable in argument and returns a Task that has already completed with
 * a null result.
 */
package location.history;

import android.database.Cursor;
import android.view.SurfaceHolder;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.gms.tasks.Tasks;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.LocationAddressModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import preview.PreviewSize;
import camera.CameraSession;

public final class ResultCallable implements Callable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ResultCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void finalize() throws Throwable {
        switch(this.kind) {
            case 0:
                // The query object is only released once this callable is collected.
                ((RoomSQLiteQuery)this.argument).release();
                break;
            default:
                // Only kind 0 holds a query to release; every other kind falls back to
                // Object.finalize.
                super.finalize();
        }
    }

    @Override
    public final Object call() {
        switch(this.kind) {
            case 0: {
                // Reads all saved search locations.
                LocationDao dao = (LocationDao)this.target;
                // The cursor is not copied and has no cancellation signal; the finally block
                // closes it even when a column lookup throws.
                Cursor cursor = DBUtil.query(dao.database, (RoomSQLiteQuery)this.argument, false, null);
                ArrayList list;
                try {
                    // Each lookup throws if the query's result lacks that column, so the query
                    // must select all four.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int latLongIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latLong");
                    // The list is sized to the row count up front, so adding rows never grows it.
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // Each nullable column is checked first, so SQL NULL becomes a Java null.
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                        String latLong = cursor.isNull(latLongIndex) ? null : cursor.getString(latLongIndex);
                        list.add(new LocationAddressModel(id, name, address, latLong));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 1: {
                // Matches the surface size to the camera preview size.
                SurfaceHolder holder = (SurfaceHolder)this.argument;
                PreviewSize size = ((CameraSession)this.target).previewSize;
                holder.setFixedSize(size.width, size.height);
                return null;
            }
            default:
                ((Runnable)this.argument).run();
                return Tasks.forResult(null);
        }
    }
}

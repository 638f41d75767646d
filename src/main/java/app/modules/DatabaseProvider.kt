package app.modules

import ag.DependencyException
import android.content.Context
import androidx.room.Room
import ce.SuspendFunction2
import com.elrotra.gpsmapcamera.geotagging.gpscamera.data.MapCameraDatabase
import kotlin.jvm.internal.Lambda
import parameters.ParameterValues
import pg.ScopeState

// Single definition that builds the Room database and returns its location DAO
class DatabaseProvider : Lambda<Any?>(2), SuspendFunction2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeState
        val parameters = p2 as ParameterValues
        val context = try {
            scope.get<Context>(null, null)
        } catch (e: java.lang.Exception) {
            throw DependencyException()
        }
        // Each call builds a new database instance. The file name "map_cam_db" must stay the same
        // for existing data to be found.
        return Room.databaseBuilder(context, MapCameraDatabase::class.java, "map_cam_db").build().searchLocationDao()
    }

    companion object {
        @JvmField
        val instance = DatabaseProvider()
    }
}

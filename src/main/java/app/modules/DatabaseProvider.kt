/*
 * Resolves the Android Context from the Koin scope, builds the Room database stored as map_cam_db
 * and returns only its searchLocationDao; the parameter holder is cast but not read.
 */
package app.modules

import org.koin.android.error.MissingAndroidContextException as DependencyException
import android.content.Context
import androidx.room.Room
import kotlin.Function2 as SuspendFunction2
import com.elrotra.gpsmapcamera.geotagging.gpscamera.data.MapCameraDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as ParameterValues
import org.koin.core.scope.Scope as ScopeState

// Single definition that builds the Room database and returns its location DAO
class DatabaseProvider : Lambda<Any?>(2), SuspendFunction2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeState
        val parameters = p2 as ParameterValues
        val context = try {
            scope.get<Context>(null, null)
        } catch (e: java.lang.Exception) {
            // Any exception from the lookup becomes this exception with a fixed message, and the
            // original exception is not attached.
            throw DependencyException("Can't resolve Context instance")
        }
        return Room.databaseBuilder(context, MapCameraDatabase::class.java, "map_cam_db").build().searchLocationDao()
    }

    companion object {
        @JvmField
        val instance = DatabaseProvider()
    }
}

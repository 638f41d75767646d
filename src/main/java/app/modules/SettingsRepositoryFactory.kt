package app.modules

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import compass.SettingsRepository as StateMutator
import kotlin.Function2 as SuspendFunction2
import kotlin.jvm.internal.Lambda
import location.history.PreferenceStore
import org.koin.core.scope.Scope as ScopeState
import org.koin.core.parameter.ParametersHolder as ParameterValues

/**
 * The Koin definition of the settings repository (moved out of the merged MultiTaskFunction, type 0).
 */
class SettingsRepositoryFactory(instance: MyApp) : Lambda<Any?>(2), SuspendFunction2<Any?, Any?, Any?> {

    @JvmField
    val _second: Any? = instance

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeState
        val parameters = p2 as ParameterValues
        // _second supplies the application. Remote config and preferences come from the
        // scope.
        return StateMutator(
            _second as MyApp,
            scope.get<FirebaseRemoteConfig>(null, null),
            scope.get<PreferenceStore>(null, null)
        )
    }
}

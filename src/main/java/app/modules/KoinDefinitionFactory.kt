package app.modules

import android.content.Context
import org.koin.android.error.MissingAndroidContextException as DependencyException
import compass.CompassRepository
import compass.SettingsRepository as StateMutator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.RemoteAdValues
import location.history.LocationDao
import location.history.PreferenceStore
import app.location.tasks.CompassViewModel
import app.location.tasks.GalleryViewModel
import app.location.tasks.HistoryViewModel
import app.location.tasks.HomeViewModel
import app.location.tasks.LanguageViewModel
import app.location.tasks.MapViewModel
import app.location.tasks.ViewModelLocation
import app.location.tasks.WatermarkViewModel
import org.koin.core.parameter.ParametersHolder as ParameterValues
import org.koin.core.scope.Scope as ScopeState
import kotlin.Pair
import kotlin.Function2 as SuspendFunction2
import kotlin.jvm.internal.Lambda

// The Koin definitions of the application module, picked by index (moved out of the merged DefinitionFactory)
class KoinDefinitionFactory(index: Int) : Lambda<Any?>(2), SuspendFunction2<Any?, Any?, Any?> {

    @JvmField
    val index: Int = index

    /**
     * p1 and p2 are cast to the types each index expects, so a wrong argument type fails with
     * ClassCastException. Indexes 0 to 10 never read the ParameterValues argument.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(index){
            0 ->{
                val scope = p1 as ScopeState
                val parameters = p2 as ParameterValues
                // Both constructor arguments are resolved from the same scope on every call.
                return ViewModelLocation(scope.get<StateMutator>(null, null), scope.get<LocationDao>(null, null))
            }
            1 ->{
                val scope = p1 as ScopeState
                val parameters = p2 as ParameterValues
                return MapViewModel(scope.get<StateMutator>(null, null))
            }
            2 ->{
                val scope = p1 as ScopeState
                val parameters = p2 as ParameterValues
                return CompassViewModel(scope.get<CompassRepository>(null, null))
            }
            3 ->{
                val scope = p1 as ScopeState
                val parameters = p2 as ParameterValues
                return HomeViewModel(scope.get<PreferenceStore>(null, null))
            }
            4 ->{
                val scope = p1 as ScopeState
                val parameters = p2 as ParameterValues
                val context = scope.get<Context>(null, null)
                // The first call creates the store from the scope's Context and publishes it in
                // PreferenceStore.instance. Later calls return that same object, even from another
                // scope.
                var store = PreferenceStore.instance
                if (store == null) {
                    store = PreferenceStore(context)
                    PreferenceStore.instance = store
                }
                return store
            }
            5 ->{
                val scope = p1 as ScopeState
                val parameters = p2 as ParameterValues

                // Neither async task is awaited, so the instance can be returned before its
                // settings and defaults take effect.
                return FirebaseRemoteConfig.getInstance().apply {
                    // Remote values are fetched from the server at most once every 3600 seconds,
                    // which is one hour.
                    setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600)
                        .build())

                    // Reads of this key get this JSON until fetched values are activated. It holds
                    // four false flags and 15.
                    setDefaultsAsync(mapOf(Pair("config_21_03_2023", Gson().toJson(
                        RemoteAdValues(false, false, false, false, 15, null)
                    ))))
                }
            }
            6 ->{
                val scope = p1 as ScopeState
                val parameters = p2 as ParameterValues
                // Any failure to resolve the Context is rethrown as DependencyException.
                val context = try {
                    scope.get<Context>(null, null)
                }catch (e:java.lang.Exception){
                    throw DependencyException("Can't resolve Context instance")
                }
                return CompassRepository(
                    context,
                    scope.get<PreferenceStore>(null, null)
                )
            }
            7 ->{
                val scope = p1 as ScopeState
                val parameters = p2 as ParameterValues
                return LanguageViewModel(scope.get<StateMutator>(null, null))
            }
            8->{
                val scope = p1 as ScopeState
                val parameters = p2 as ParameterValues
                return HistoryViewModel(scope.get<StateMutator>(null, null))
            }
            9->{
                val scope = p1 as ScopeState
                val parameters = p2 as ParameterValues
                return GalleryViewModel(scope.get<StateMutator>(null, null))
            }
            else->{
                val scope = p1 as ScopeState
                val parameters = p2 as ParameterValues
                return WatermarkViewModel(scope.get<StateMutator>(null, null))
            }
        }
    }

    /**
     * What each one builds follows its index in invoke, not the field name. For example, index 1
     * builds MapViewModel.
     */
    companion object {
        @JvmField
        val pairViewModelFactory = KoinDefinitionFactory(0)
        @JvmField
        val homeViewModelFactory = KoinDefinitionFactory(1)
        @JvmField
        val billingViewModelFactory = KoinDefinitionFactory(2)
        @JvmField
        val cameraViewModelFactory = KoinDefinitionFactory(3)
        @JvmField
        val appConfigSingletonFactory = KoinDefinitionFactory(4)
        @JvmField
        val remoteConfigSingletonFactory = KoinDefinitionFactory(5)
        @JvmField
        val networkServiceFactory = KoinDefinitionFactory(6)
        @JvmField
        val settingsViewModelFactory = KoinDefinitionFactory(7)
        @JvmField
        val historyViewModelFactory = KoinDefinitionFactory(8)
        @JvmField
        val galleryViewModelFactory = KoinDefinitionFactory(9)
        @JvmField
        val watermarkViewModelFactory = KoinDefinitionFactory(10)
    }
}

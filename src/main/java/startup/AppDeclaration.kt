// Koin keeps the module's createdAtStart flag and the root scope name internal; this setup reads both.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package startup

import android.content.Context
import kotlin.Function1 as ResultCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import org.koin.core.Koin as Container
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.definition.BeanDefinition as DefinitionSpec
import org.koin.core.instance.FactoryInstanceFactory as FactoryProvider
import org.koin.core.instance.SingleInstanceFactory as SingleProvider
import org.koin.core.logger.Logger as AppLogger
import org.koin.core.logger.Level as LogLevel
import org.koin.core.module.Module as ModuleSpec
import app.modules.SettingsRepositoryFactory
import app.modules.KoinDefinitionFactory as DefinitionFactory
import app.modules.DatabaseProvider
import compass.CompassRepository
import location.history.LocationDao
import org.koin.core.registry.ScopeRegistry
import org.koin.core.KoinApplication as KoinStarter
import compass.SettingsRepository
import location.history.PreferenceStore
import org.koin.core.registry.InstanceRegistry as ScopeStore
import app.location.tasks.ViewModelLocation
import app.location.tasks.CompassViewModel
import app.location.tasks.GalleryViewModel
import app.location.tasks.HomeViewModel
import app.location.tasks.LanguageViewModel
import app.location.tasks.MapViewModel
import app.location.tasks.HistoryViewModel
import app.location.tasks.WatermarkViewModel

/**
 * Mode 0 starts the container with the application modules; any other mode
 * fills the given module with the application definitions.
 */
class AppDeclaration(
    @JvmField val app: MyApp,
    @JvmField val mode: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), ResultCallback<Any?, Any?> {

    /**
     * Mode 0 expects a KoinStarter and mode 1 or any other value a ModuleSpec; a parameter of the
     * wrong type fails at the cast with ClassCastException. Both branches return Unit, which the
     * ResultCallback signature needs.
     */
    override fun invoke(param: Any?): Any? {
        when (mode) {
            0 -> {
                val starter = param as KoinStarter
                val container: Container = starter.koin
                val level = LogLevel.INFO
                if ((container.logger as AppLogger).isAt(level)) {
                    (container.logger as AppLogger).isAt(level)
                }

                // This module holds one singleton, the MyApp instance bound as Context. It is
                // loaded in a separate call, before the application module.
                val contextModule = ModuleSpec(false)
                contextModule.single<Context> { app }
                // Arguments are the module list, allowOverride true, and false as Koin's
                // createEagerInstances flag, so this call creates no eager singletons.
                container.loadModules(listOf(contextModule), true, false)

                // The application module is filled by a second AppDeclaration in mode 1, which
                // runs the else branch on this fresh module before it is loaded.
                val appModule = ModuleSpec(false)
                AppDeclaration(app, 1).invoke(appModule)
                val setupModules = listOf(appModule)

                val logging = (container.logger as AppLogger).isAt(level)
                // Like the context module, the application module loads with overrides allowed,
                // Koin's default, which MyApp never changes.
                val allowOverride = true
                // Both paths load the same modules with the same flags; the logging path only adds
                // timing and a definition count around the load.
                if (logging) {
                    val startTime = System.nanoTime()
                    container.loadModules(setupModules, allowOverride, false)
                    // Nanoseconds become fractional milliseconds, for example 2_500_000 ns gives
                    // 2.5 ms.
                    val elapsedTime = (System.nanoTime() - startTime) / 1_000_000.0
                    // The count is taken from the container's instance registry after loading, so
                    // it covers the entries from both loaded modules.
                    val defCount = ((container.instanceRegistry as ScopeStore).instances as Map<*, *>).size
                    val message = "Koin started with $defCount definitions in $elapsedTime ms"
                } else {
                    container.loadModules(setupModules, allowOverride, false)
                }
                return Unit
            }
            else -> {
                val module = param as ModuleSpec
                // Every definition below uses the root scope and a null qualifier, so each type is
                // resolved by class alone.
                val single = DefinitionKind.Singleton
                val scope = ScopeRegistry.rootScopeQualifier

                // Each singleton follows the same three steps: wrap the definition in a
                // SingleProvider, index it under its primary type, and add it to eagerInstances
                // only when the module's createdAtStart flag is set.
                val repositoryProvider = SingleProvider(
                    DefinitionSpec(scope, CompassRepository::class, null, DefinitionFactory.networkServiceFactory, single, emptyList())
                )
                module.indexProvider(repositoryProvider)
                // The eager list and the flag are read once and reused for all five singletons
                // below.
                val eagerInstances = module.eagerInstances
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(repositoryProvider)
                }

                val remoteConfigProvider = SingleProvider(
                    DefinitionSpec(scope, FirebaseRemoteConfig::class, null, DefinitionFactory.remoteConfigSingletonFactory, single, emptyList())
                )
                module.indexProvider(remoteConfigProvider)
                if (createdAtStart) {
                    eagerInstances.add(remoteConfigProvider)
                }

                // Unlike the shared factories from DefinitionFactory, this singleton's factory is
                // built here with the application instance.
                val storageProvider = SingleProvider(
                    DefinitionSpec(scope, SettingsRepository::class, null, SettingsRepositoryFactory(app), single, emptyList())
                )
                module.indexProvider(storageProvider)
                if (createdAtStart) {
                    eagerInstances.add(storageProvider)
                }

                // LocationDao is bound to DatabaseProvider.instance as its factory.
                val settingsProvider = SingleProvider(
                    DefinitionSpec(scope, LocationDao::class, null, DatabaseProvider.instance, single, emptyList())
                )
                module.indexProvider(settingsProvider)
                if (createdAtStart) {
                    eagerInstances.add(settingsProvider)
                }

                val preferenceProvider = SingleProvider(
                    DefinitionSpec(scope, PreferenceStore::class, null, DefinitionFactory.appConfigSingletonFactory, single, emptyList())
                )
                module.indexProvider(preferenceProvider)
                if (createdAtStart) {
                    eagerInstances.add(preferenceProvider)
                }

                // Factory definitions create a new instance on every request, and none of them is
                // added to eagerInstances, whatever createdAtStart says.
                val factory = DefinitionKind.Factory
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, HomeViewModel::class, null, DefinitionFactory.cameraViewModelFactory, factory, emptyList()))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, MapViewModel::class, null, DefinitionFactory.homeViewModelFactory, factory, emptyList()))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, CompassViewModel::class, null, DefinitionFactory.billingViewModelFactory, factory, emptyList()))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, GalleryViewModel::class, null, DefinitionFactory.galleryViewModelFactory, factory, emptyList()))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, LanguageViewModel::class, null, DefinitionFactory.settingsViewModelFactory, factory, emptyList()))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, ViewModelLocation::class, null, DefinitionFactory.pairViewModelFactory, factory, emptyList()))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, WatermarkViewModel::class, null, DefinitionFactory.watermarkViewModelFactory, factory, emptyList()))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, HistoryViewModel::class, null, DefinitionFactory.historyViewModelFactory, factory, emptyList()))
                )
                return Unit
            }
        }
    }
}

// Koin's own names for indexing a definition and for the module's createdAtStart flag.
private fun ModuleSpec.indexProvider(provider: org.koin.core.instance.InstanceFactory<*>) = indexPrimaryType(provider)
/**
 * Reads Koin's internal _createdAtStart field, which the file-level Suppress annotation allows;
 * when it is false no singleton here is marked eager.
 */
private val ModuleSpec.createdAtStart: Boolean get() = _createdAtStart

package koin

import appcontext.AndroidContextModule
import kotlin.Function1 as ResultCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elrotra.gpsmapcamera.geotagging.gpscamera.MyApp
import core.Container
import definition.DefinitionKind
import definition.DefinitionSpec
import instance.FactoryProvider
import instance.SingleProvider
import com.google.sdk_bmik.AdLog as AppLogger
import logging.LogLevel
import modules.ModuleSpec
import providers.AppContextDefinitions
import providers.AppDefinitions
import providers.SharedDefinitions
import repository.AppRepository
import repository.SettingsRepository
import app.scopes.ScopeRegistry
import startup.KoinStarter
import storage.LocalStorage
import location.history.PreferenceStore
import store.ScopeStore
import viewmodel.CameraViewModel
import app.location.tasks.CompassViewModel
import app.location.tasks.GalleryViewModel
import app.location.tasks.HomeViewModel
import app.location.tasks.LanguageViewModel
import app.location.tasks.MapViewModel
import viewmodel.SettingsViewModel
import viewmodel.TemplateViewModel

/**
 * Mode 0 starts the container with the application modules; any other mode
 * fills the given module with the application definitions.
 */
class KoinSetup(
    @JvmField val app: MyApp,
    @JvmField val mode: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), ResultCallback<Any?, Any?> {

    /**
     * Mode 0 expects a KoinStarter and any other mode expects a ModuleSpec; a param of the wrong
     * type throws ClassCastException.
     */
    override fun invoke(param: Any?): Any? {
        when (mode) {
            0 -> {
                val starter = param as KoinStarter
                val container: Container = starter.container
                val level = LogLevel.INFO
                if ((container.logger as AppLogger).isAt(level)) {
                    (container.logger as AppLogger).isAt(level)
                }

                val contextModule = ModuleSpec(false)
                AndroidContextModule(app, 0).invoke(contextModule)
                // The context module is always loaded first, with the second flag fixed to true,
                // before the application module that follows.
                container.loadModules(listOf(contextModule), true, false)

                val appModule = ModuleSpec(false)
                // A second instance in mode 1 fills the fresh module with the application
                // definitions.
                KoinSetup(app, 1).invoke(appModule)
                val setupModules = listOf(appModule)

                val logging = (container.logger as AppLogger).isAt(level)
                // Unlike the context module, the application module loads with the starter's own
                // allowOverride setting.
                val allowOverride = starter.allowOverride
                if (logging) {
                    val startTime = System.nanoTime()
                    container.loadModules(setupModules, allowOverride, false)
                    // Nanoseconds divided by 1,000,000 give milliseconds, e.g. 2,500,000 ns
                    // becomes 2.5 ms.
                    val elapsedTime = (System.nanoTime() - startTime) / 1_000_000.0
                    // Counts the definitions held in the store after loading, including the
                    // context module's.
                    val defCount = ((container.store as ScopeStore).definitions as Map<*, *>).size
                    val message = "Koin started with $defCount definitions in $elapsedTime ms"
                } else {
                    container.loadModules(setupModules, allowOverride, false)
                }
                return Unit
            }
            else -> {
                val module = param as ModuleSpec
                val single = DefinitionKind.Singleton
                // Every definition below goes into the root scope.
                val scope = ScopeRegistry.root

                val repositoryProvider = SingleProvider(
                    DefinitionSpec(scope, AppRepository::class, AppDefinitions.appRepository, single)
                )
                module.indexProvider(repositoryProvider)
                val eagerInstances = module.eagerInstances
                // Read once; each singleton is added to eagerInstances only when this flag is set.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    eagerInstances.add(repositoryProvider)
                }

                val remoteConfigProvider = SingleProvider(
                    DefinitionSpec(scope, FirebaseRemoteConfig::class, AppDefinitions.remoteConfig, single)
                )
                module.indexProvider(remoteConfigProvider)
                if (createdAtStart) {
                    eagerInstances.add(remoteConfigProvider)
                }

                val storageProvider = SingleProvider(
                    DefinitionSpec(scope, LocalStorage::class, AppContextDefinitions(app, 0), single)
                )
                module.indexProvider(storageProvider)
                if (createdAtStart) {
                    eagerInstances.add(storageProvider)
                }

                val settingsProvider = SingleProvider(
                    DefinitionSpec(scope, SettingsRepository::class, SharedDefinitions.settingsRepository, single)
                )
                module.indexProvider(settingsProvider)
                if (createdAtStart) {
                    eagerInstances.add(settingsProvider)
                }

                val preferenceProvider = SingleProvider(
                    DefinitionSpec(scope, PreferenceStore::class, AppDefinitions.preferenceStore, single)
                )
                module.indexProvider(preferenceProvider)
                if (createdAtStart) {
                    eagerInstances.add(preferenceProvider)
                }

                // View models are registered as factories and are never added to eagerInstances,
                // even when createdAtStart is set.
                val factory = DefinitionKind.Factory
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, HomeViewModel::class, AppDefinitions.homeViewModel, factory))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, MapViewModel::class, AppDefinitions.mapViewModel, factory))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, CompassViewModel::class, AppDefinitions.compassViewModel, factory))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, GalleryViewModel::class, AppDefinitions.galleryViewModel, factory))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, LanguageViewModel::class, AppDefinitions.languageViewModel, factory))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, CameraViewModel::class, AppDefinitions.cameraViewModel, factory))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, TemplateViewModel::class, AppDefinitions.templateViewModel, factory))
                )
                module.indexProvider(
                    FactoryProvider(DefinitionSpec(scope, SettingsViewModel::class, AppDefinitions.settingsViewModel, factory))
                )
                return Unit
            }
        }
    }
}

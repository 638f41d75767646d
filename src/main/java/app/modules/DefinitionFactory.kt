package app.modules

import android.content.Context
import org.koin.android.error.MissingAndroidContextException as DependencyException
import bb.ColorValue
import kotlin.Function2 as SuspendFunction2
import compass.CompassRepository
import compass.SettingsRepository as StateMutator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.RemoteAdValues
import json.fields.ArrayTemplate
import json.fields.ArrayValue
import json.fields.BooleanExpression
import json.fields.EntityTemplate
import json.fields.ExpressionValue
import json.fields.IntExpression
import json.fields.ItemTemplate
import json.fields.JsonObjectValue
import json.fields.ListTemplate
import json.fields.NamedArray
import json.fields.NamedBoolean
import json.fields.NamedInt
import json.fields.StringExpression
import json.fields.ValueList
import json.fields.ValueTemplate
import kotlin.jvm.internal.Lambda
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
import ma.Converters
import org.koin.core.parameter.ParametersHolder as ParameterValues
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.scope.Scope as ScopeState
import kotlin.Pair
import t9.CoroutineBuilders
import validation.JsonParsers
import validation.TypeRegistry
import vb.ParsingEnvironment
import com.google.sdk_bmik.TrackingLogger as AdsAnalytics

// Two-argument function whose behaviour is picked by index: dependency definitions, color channel setters and JSON value parsers
class DefinitionFactory(index: Int) : Lambda<Any?>(2), SuspendFunction2<Any?, Any?, Any?> {

    /**
     * Selects both the channel setter used by withChannel and the definition or parser run by
     * invoke.
     */
    @JvmField
    val index: Int = index

    // Replaces one 8-bit channel of an ARGB color: 11 alpha, 12 blue, 13 green, otherwise red
    fun withChannel(value: Double, color: Int): Int {
        // Each branch ORs the new component into the slot of the replaced channel and copies the
        // other three channels. With color 0x80112233 and a component of 0x44, index 13 gives
        // 0x80114433.
        return when (index) {
            // Red, green and blue are each masked to 0xff, so the old alpha bits never reach the
            // result.
            11 -> (CoroutineBuilders.toColorComponent(value) shl 24) or
                    (((color shr 16) and 0xff) shl 16) or
                    (((color shr 8) and 0xff) shl 8) or
                    (color and 0xff)
            // The alpha byte is kept by clearing the low 24 bits with ushr then shl.
            12 -> CoroutineBuilders.toColorComponent(value) or
                    (((color ushr 24) shl 24) or (((color shr 16) and 0xff) shl 16) or (((color shr 8) and 0xff) shl 8))
            13 -> (CoroutineBuilders.toColorComponent(value) shl 8) or
                    (((color ushr 24) shl 24) or (((color shr 16) and 0xff) shl 16)) or
                    (color and 0xff)
            else -> (CoroutineBuilders.toColorComponent(value) shl 16) or
                    ((color ushr 24) shl 24) or
                    (((color shr 8) and 0xff) shl 8) or
                    (color and 0xff)
        }
    }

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
            10->{
                val scope = p1 as ScopeState
                val parameters = p2 as ParameterValues
                return WatermarkViewModel(scope.get<StateMutator>(null, null))
            }
            // Indexes 11 to 14 share one body. Only the channel chosen in withChannel differs. Any
            // Number is accepted and widened to Double first.
            11->{
                val color = (p1 as ColorValue).value
                val newColor = withChannel((p2 as Number).toDouble(), color)
                return ColorValue(newColor)
            }

            12->{
                val color = (p1 as ColorValue).value
                val newColor = withChannel((p2 as Number).toDouble(), color)
                return ColorValue(newColor)
            }

            13->{
                val color = (p1 as ColorValue).value
                val newColor = withChannel((p2 as Number).toDouble(), color)
                return ColorValue(newColor)
            }

            14 ->{
                val color = (p1 as ColorValue).value
                val newColor = withChannel((p2 as Number).toDouble(), color)
                return ColorValue(newColor)
            }
            15->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                scope.getLogger()
                // If read returns anything other than a JSONArray, the cast throws
                // ClassCastException.
                val value: JSONArray =
                    JsonParsers.read(other, "value", JsonParsers.identity, JsonParsers.defaultValidator) as JSONArray
                return ArrayValue(value)
            }
            16->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                return ArrayTemplate(scope, null, false, other)
            }

            17->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                scope.getLogger()
                // The name goes through NamedArray's own validator, while the value uses the
                // default one.
                val name: String =
                    JsonParsers.read(other, "name", JsonParsers.identity, NamedArray.nameValidator) as String
                val value: JSONArray =
                    JsonParsers.read(other, "value", JsonParsers.identity, JsonParsers.defaultValidator) as JSONArray
                return NamedArray(name, value)
            }

            18->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                return ExpressionValue(JsonParsers.readExpression(
                    other, "value", Converters.anyConverter,
                    scope.getLogger(), TypeRegistry.objectType
                ))
            }

            19->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                return EntityTemplate(scope, null, false, other)
            }

            20->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                scope.getLogger()
                val name: String =
                    JsonParsers.read(other, "name", JsonParsers.identity, NamedBoolean.nameValidator) as String
                // The value is converted with anyConverter and must then be a Boolean, or the cast
                // throws.
                val value: Boolean = (
                        JsonParsers.read(other, "value", Converters.anyConverter, JsonParsers.defaultValidator)
                        ) as Boolean
                return NamedBoolean(name, value)
            }
            21->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                return BooleanExpression(JsonParsers.readExpression(
                    other, "value", Converters.intConverter,
                    scope.getLogger(), TypeRegistry.colorType
                ))
            }
            22->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                return ListTemplate(scope, null, false, other)
            }

            23->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                scope.getLogger()
                val name: String =
                    JsonParsers.read(other, "name", JsonParsers.identity, NamedInt.nameValidator) as String
                // The converted value is narrowed with toInt, so a Long outside the Int range
                // wraps.
                val value: Int = (
                        JsonParsers.read(other, "value", Converters.intConverter, JsonParsers.defaultValidator)
                        as Number).toInt()
                return NamedInt(name, value)
            }

            24->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                // Unlike indexes 18, 21 and 26, no converter is passed here.
                return IntExpression(JsonParsers.readDefaultExpression(
                    other, "value",
                    scope.getLogger(), TypeRegistry.intType
                ))
            }

            25->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                return ValueTemplate(scope, null, false, other)
            }

            26->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                return StringExpression(JsonParsers.readExpression(
                    other, "value", Converters.stringConverter,
                    scope.getLogger(), TypeRegistry.stringType
                ))
            }

            27->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                return ValueList(scope, null, false, other)
            }

            28->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                scope.getLogger()
                // The value must be a JSON object, not an array.
                val value: JSONObject =
                    JsonParsers.read(other, "value", JsonParsers.identity, JsonParsers.defaultValidator) as JSONObject
                return JsonObjectValue(value)
            }
            else ->{
                // Every index above 28 lands here as well.
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                return ItemTemplate(scope, null, false, other)
            }
        }
    }


    /**
     * Shared instances exist only for indexes 0 to 14. What each one builds follows its index in
     * invoke, not the field name. For example, index 1 builds MapViewModel.
     */
    companion object {
        @JvmField
        val pairViewModelFactory = DefinitionFactory(0)
        @JvmField
        val homeViewModelFactory = DefinitionFactory(1)
        @JvmField
        val billingViewModelFactory = DefinitionFactory(2)
        @JvmField
        val cameraViewModelFactory = DefinitionFactory(3)
        @JvmField
        val appConfigSingletonFactory = DefinitionFactory(4)
        @JvmField
        val remoteConfigSingletonFactory = DefinitionFactory(5)
        @JvmField
        val networkServiceFactory = DefinitionFactory(6)
        @JvmField
        val settingsViewModelFactory = DefinitionFactory(7)
        @JvmField
        val historyViewModelFactory = DefinitionFactory(8)
        @JvmField
        val galleryViewModelFactory = DefinitionFactory(9)
        @JvmField
        val watermarkViewModelFactory = DefinitionFactory(10)
        @JvmField
        val colorAlphaSetter = DefinitionFactory(11)
        @JvmField
        val colorBlueSetter = DefinitionFactory(12)
        @JvmField
        val colorGreenSetter = DefinitionFactory(13)
        @JvmField
        val colorRedSetter = DefinitionFactory(14)
    }
}

/*
 * Packs two groups of behaviour into one two-argument function selected by the index field.
 * Indexes 11 to 14 take a ColorValue and a Number and return a new ColorValue with one 8-bit
 * channel replaced through withChannel. Indexes 15 to 28, and any other index, take a
 * ParsingEnvironment and a JSONObject. They either read a 'value' key, and sometimes a 'name' key,
 * through JsonParsers, or hand the whole object to a template constructor. The companion holds
 * ready-made instances for the four color setters only.
 */
package app.modules

import bb.ColorValue
import kotlin.Function2 as SuspendFunction2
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
import ma.Converters
import org.json.JSONArray
import org.json.JSONObject
import t9.CoroutineBuilders
import validation.JsonParsers
import validation.TypeRegistry
import vb.ParsingEnvironment
import com.google.sdk_bmik.TrackingLogger as AdsAnalytics

// Two-argument function whose behaviour is picked by index: color channel setters and JSON value parsers (the Koin
// definitions, indexes 0 to 10, are in KoinDefinitionFactory)
class DefinitionFactory(index: Int) : Lambda<Any?>(2), SuspendFunction2<Any?, Any?, Any?> {

    /**
     * Selects both the channel setter used by withChannel and the parser run by invoke.
     */
    @JvmField
    val index: Int = index

    // Replaces one 8-bit channel of an ARGB color: 11 alpha, 12 blue, 13 green, otherwise red
    fun withChannel(value: Double, color: Int): Int {
        // Each branch ORs the new component into its bit position and copies the other three bytes
        // from color. For example, if toColorComponent returns 0x80 and color is 0xFF112233, index
        // 13 keeps alpha 0xFF, red 0x11 and blue 0x33 and yields 0xFF118033.
        return when (index) {
            // Alpha has no mask of its own: the component is shifted into bits 24 to 31 and the
            // old alpha byte is simply left out.
            11 -> (CoroutineBuilders.toColorComponent(value) shl 24) or
                    (((color shr 16) and 0xff) shl 16) or
                    (((color shr 8) and 0xff) shl 8) or
                    (color and 0xff)
            // Blue sits in bits 0 to 7, so the component is ORed unshifted, while (color ushr 24)
            // shl 24 keeps only the alpha byte.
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
     * Both arguments are cast to the types the selected branch needs, so a wrong argument type
     * fails with ClassCastException before any value is read.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(index){
            // Branches 11 to 14 are identical; the channel written depends only on index inside
            // withChannel.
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
            // Reads the 'value' key with the identity converter; whatever read returns is cast to
            // JSONArray, so any other result ends in ClassCastException here.
            15->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                scope.getLogger()
                val value: JSONArray =
                    JsonParsers.read(other, "value", JsonParsers.identity, JsonParsers.defaultValidator) as JSONArray
                return ArrayValue(value)
            }
            16->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                // Template branches do no reading of their own: the environment and the raw object
                // go to the constructor together with null and false.
                return ArrayTemplate(scope, null, false, other)
            }

            17->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                scope.getLogger()
                val name: String =
                    JsonParsers.read(other, "name", JsonParsers.identity, NamedArray.nameValidator) as String
                val value: JSONArray =
                    JsonParsers.read(other, "value", JsonParsers.identity, JsonParsers.defaultValidator) as JSONArray
                return NamedArray(name, value)
            }

            18->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                // The expression reader gets the key, converter, environment logger and expected
                // type; its result is wrapped without further checks.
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
                // The value passes through anyConverter and is then cast to Boolean, so only a
                // Boolean result builds a NamedBoolean.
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
                // Any Number from intConverter is accepted and narrowed with toInt, so for example
                // a Long 7 becomes the Int 7.
                val value: Int = (
                        JsonParsers.read(other, "value", Converters.intConverter, JsonParsers.defaultValidator)
                        as Number).toInt()
                return NamedInt(name, value)
            }

            24->{
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                // Unlike the other expression branches, no converter is passed;
                // readDefaultExpression receives only the key, the logger and intType.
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
                // Same pattern as branch 15, but here the result must be a JSONObject.
                val value: JSONObject =
                    JsonParsers.read(other, "value", JsonParsers.identity, JsonParsers.defaultValidator) as JSONObject
                return JsonObjectValue(value)
            }
            else ->{
                // Every index not listed above, including values outside 11 to 28, lands here and
                // builds an ItemTemplate.
                val scope = p1 as ParsingEnvironment
                val other = p2 as JSONObject
                return ItemTemplate(scope, null, false, other)
            }
        }
    }


    /**
     * Shared instances exist only for indexes 11 to 14.
     */
    companion object {
        @JvmField
        val colorAlphaSetter = DefinitionFactory(11)
        @JvmField
        val colorBlueSetter = DefinitionFactory(12)
        @JvmField
        val colorGreenSetter = DefinitionFactory(13)
        /**
         * Index 14 is not named in withChannel, so this setter relies on its else branch to write
         * bits 16 to 23.
         */
        @JvmField
        val colorRedSetter = DefinitionFactory(14)
    }
}

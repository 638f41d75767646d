/*
 * Turns one keyed field of a JSON object into a typed value, with the reading rule fixed for each
 * instance by an integer index. Each instance is a function of key, JSON object and environment,
 * so it can be passed wherever such a reader is expected. invoke switches on the index and either
 * calls validation.JsonReader directly or hands off to parseDynamicValue, parseString, parseList
 * or parseEntity, which switch on the same index again. The environment supplies the error
 * reporter that most reads are given, and the companion holds shared preset instances.
 */
package json.fields

import org.json.JSONObject

/** Reads one JSON field by key; [index] selects what is read and which defaults apply. */
class JsonFieldParser(val index: Int) : (String, JSONObject, environment.Environment) -> Any? {
    /**
     * Object branches fall back to a Defaults value when readOptionalObject returns null, except
     * index 16 (a raw JSONObject) and index 20 (Fragment), which can return null. An index with no
     * case, such as 29, reaches the else branch and reads a Component, defaulting to
     * Defaults.componentDefault.
     */
    override operator fun invoke(key: String, json: JSONObject, env: environment.Environment): Any? =
        when (index) {
            0 -> parseDynamicValue(key, json, env)
            1 -> {
                val creator = Section.Companion.creator()
                env.errorReporter()
                // The cast to the non-null Section type throws if the reader returns null or
                // another type, so a missing or unreadable field here fails instead of yielding
                // null.
                validation.JsonReader.readObject(json, key, creator, env) as Section
            }
            2 -> parseDynamicValue(key, json, env)
            3 -> parseDynamicValue(key, json, env)
            4 -> parseDynamicValue(key, json, env)
            5 -> parseDynamicValue(key, json, env)
            6 -> parseDynamicValue(key, json, env)
            7 -> parseString(key, json, env)
            8 -> parseString(key, json, env)
            9 -> validation.JsonReader.readOptionalObject(json, key, Frame.Companion.creator(), env.errorReporter(), env) as Frame? ?: Defaults.frameDefault
            10 -> parseDynamicValue(key, json, env)
            11 -> parseDynamicValue(key, json, env)
            12 -> parseDynamicValue(key, json, env)
            13 -> parseList(key, json, env)
            14 -> validation.JsonReader.readOptionalObject(json, key, Panel.Companion.creator(), env.errorReporter(), env) as Panel? ?: Defaults.panelDefault
            15 -> parseDynamicValue(key, json, env)
            16 -> validation.JsonReader.readOptionalField(json, key, validation.JsonReader.defaultConverter, validation.JsonReader.defaultValidator, env.errorReporter()) as JSONObject?
            17 -> parseString(key, json, env)
            18 -> parseList(key, json, env)
            19 -> parseList(key, json, env)
            20 -> validation.JsonReader.readOptionalObject(json, key, Fragment.Companion.creator(), env.errorReporter(), env) as Fragment?
            21 -> validation.JsonReader.readOptionalObject(json, key, Segment.Companion.creator(), env.errorReporter(), env) as Segment? ?: Defaults.segmentDefault
            22 -> parseString(key, json, env)
            23 -> parseList(key, json, env)
            24 -> parseEntity(key, json, env)
            25 -> parseEntity(key, json, env)
            26 -> parseDynamicValue(key, json, env)
            27 -> parseList(key, json, env)
            28 -> parseList(key, json, env)
            else -> validation.JsonReader.readOptionalObject(json, key, Component.Companion.creator(), env.errorReporter(), env) as Component? ?: Defaults.componentDefault
        }

    /**
     * Reached from invoke for indices 0, 2–6, 10–12, 15 and 26. Index 26 has no case here and
     * takes the else branch with Defaults.otherLongValidator. When you route a new index here from
     * invoke, add its case here too, or it silently gets that long reader.
     */
    fun parseDynamicValue(key: String, json: JSONObject, env: environment.Environment): values.DynamicValue<*>? {
        return when (index) {
            // The default is passed to the reader and also applied after the Elvis operator, so
            // indices 0 and 12 always return a non-null value.
            0 -> validation.JsonReader.readConvertedValueOrDefault(json, key, converters.ValueConverters.objectConverter, env.errorReporter(), Presets.defaultObjectValue, validation.TypeRegistry.objectType) ?: Presets.defaultObjectValue
            // Indices 2 through 5 read a long with the same converter and type, and differ only in
            // the validator.
            2 -> validation.JsonReader.readValidatedValue(json, key, converters.ValueConverters.longConverter, LongValidators.firstValidator, env.errorReporter(), validation.TypeRegistry.longType)
            3 -> validation.JsonReader.readValidatedValue(json, key, converters.ValueConverters.longConverter, LongValidators.secondValidator, env.errorReporter(), validation.TypeRegistry.longType)
            4 -> validation.JsonReader.readValidatedValue(json, key, converters.ValueConverters.longConverter, LongValidators.thirdValidator, env.errorReporter(), validation.TypeRegistry.longType)
            5 -> validation.JsonReader.readValidatedValue(json, key, converters.ValueConverters.longConverter, LongValidators.fourthValidator, env.errorReporter(), validation.TypeRegistry.longType)
            // No converter is given here, only Validators.valueValidator, with
            // TypeRegistry.typeOne as the expected type.
            6 -> validation.JsonReader.readValidatedRawValue(json, key, Validators.valueValidator, env.errorReporter(), validation.TypeRegistry.typeOne)
            // Indices 10 and 11 convert through the companion converter of LayoutOption or
            // PlacementOption and apply no validator.
            10 -> validation.JsonReader.readConvertedValue(json, key, LayoutOption.Companion.converter(), env.errorReporter(), Defaults.layoutOptionType)
            11 -> validation.JsonReader.readConvertedValue(json, key, PlacementOption.Companion.converter(), env.errorReporter(), Defaults.placementOptionType)
            12 -> validation.JsonReader.readValidatedValueOrDefault(json, key, converters.ValueConverters.doubleConverter, Defaults.doubleValidator, env.errorReporter(), Defaults.doubleDefault, validation.TypeRegistry.doubleType) ?: Defaults.doubleDefault
            15 -> validation.JsonReader.readValidatedValue(json, key, converters.ValueConverters.longConverter, Defaults.longValidator, env.errorReporter(), validation.TypeRegistry.longType)
            else -> validation.JsonReader.readValidatedValue(json, key, converters.ValueConverters.longConverter, Defaults.otherLongValidator, env.errorReporter(), validation.TypeRegistry.longType)
        }
    }

    /**
     * Indices 7, 8 and 17 read a required field, and the non-null String cast throws if readField
     * yields null or a non-string. Only index 7 uses Validators.fieldValidator. Any other index,
     * which from invoke means 22, reads an optional field and may return null.
     */
    fun parseString(key: String, json: JSONObject, env: environment.Environment): String? =
        when (index) {
            7 -> {
                val validator = Validators.fieldValidator
                env.errorReporter()
                validation.JsonReader.readField(json, key, validation.JsonReader.defaultConverter, validator) as String
            }
            8 -> validation.JsonReader.readField(json, key, validation.JsonReader.defaultConverter, validation.JsonReader.defaultValidator) as String
            17 -> validation.JsonReader.readField(json, key, validation.JsonReader.defaultConverter, validation.JsonReader.defaultValidator) as String
            else -> {
                val validator = Defaults.stringValidator
                val errors: environment.ErrorReporter = env.errorReporter()
                validation.JsonReader.readOptionalField(json, key, validation.JsonReader.defaultConverter, validator, errors) as String?
            }
        }

    /**
     * Each list index pairs an item creator with its own list validator. Index 28 has no case, so
     * it takes the else branch and reads Part items. readList's result, null included, is returned
     * as is.
     */
    fun parseList(key: String, json: JSONObject, env: environment.Environment): List<*>? =
        when (index) {
            13 -> validation.JsonReader.readList(json, key, Item.Companion.creator(), Defaults.itemListValidator, env.errorReporter(), env)
            18 -> validation.JsonReader.readList(json, key, Entry.Companion.creator(), Defaults.entryListValidator, env.errorReporter(), env)
            19 -> validation.JsonReader.readList(json, key, Row.Companion.creator(), Defaults.rowListValidator, env.errorReporter(), env)
            23 -> validation.JsonReader.readList(json, key, Element.Companion.creator(), Defaults.elementListValidator, env.errorReporter(), env)
            27 -> validation.JsonReader.readList(json, key, Piece.Companion.creator(), Defaults.pieceListValidator, env.errorReporter(), env)
            else -> validation.JsonReader.readList(json, key, Part.Companion.creator(), Defaults.partListValidator, env.errorReporter(), env)
        }

    /**
     * Both branches read an Entity and differ only in the default used when the reader returns
     * null. Index 24 gets Defaults.entityDefault, and any other index (25 from invoke) gets
     * Defaults.alternateEntityDefault.
     */
    fun parseEntity(key: String, json: JSONObject, env: environment.Environment): Entity =
        when (index) {
            24 -> validation.JsonReader.readOptionalObject(json, key, Entity.Companion.creator(), env.errorReporter(), env) as Entity? ?: Defaults.entityDefault
            else -> validation.JsonReader.readOptionalObject(json, key, Entity.Companion.creator(), env.errorReporter(), env) as Entity? ?: Defaults.alternateEntityDefault
        }

    /**
     * Holds one shared preset for each of the indices 0–7 and 9–29; no preset here uses index 8.
     * An instance's only state is its fixed index, so one preset can serve any number of calls.
     */
    companion object {
        val parseDynamicA = JsonFieldParser(0)
        val parseDynamicB = JsonFieldParser(1)
        val parseDynamicC = JsonFieldParser(2)
        val parseDynamicD = JsonFieldParser(3)
        val parseDynamicE = JsonFieldParser(4)
        val parseDynamicF = JsonFieldParser(5)
        val parseDynamicG = JsonFieldParser(6)
        val parseDynamicH = JsonFieldParser(7)
        val parseDynamicI = JsonFieldParser(9)
        val parseDynamicJ = JsonFieldParser(10)
        val parseDynamicK = JsonFieldParser(11)
        val parseDynamicL = JsonFieldParser(12)
        val parseDynamicM = JsonFieldParser(13)
        val parseDynamicN = JsonFieldParser(14)
        val parseDynamicO = JsonFieldParser(15)
        val parseDynamicP = JsonFieldParser(16)
        val parseDynamicQ = JsonFieldParser(17)
        val parseDynamicR = JsonFieldParser(18)
        val parseDynamicS = JsonFieldParser(19)
        val parseDynamicT = JsonFieldParser(20)
        val parseDynamicU = JsonFieldParser(21)
        val parseDynamicV = JsonFieldParser(22)
        val parseDynamicW = JsonFieldParser(23)
        val parseDynamicX = JsonFieldParser(24)
        val parseDynamicY = JsonFieldParser(25)
        val parseDynamicZ = JsonFieldParser(26)
        val parseDynamicAa = JsonFieldParser(27)
        val parseDynamicAb = JsonFieldParser(28)
        /**
         * Index 29 has no case in invoke, so this preset reads a Component through the else
         * branch.
         */
        val parseDynamicAc = JsonFieldParser(29)
    }
}

/*
 * Checks whether a value is an instance of one option type, which an integer index picks when the
 * instance is built. Each instance is an (Any) -> Boolean function. The companion holds one shared
 * preset for each index from 0 to 29.
 */
package json.fields

/** Predicate that checks whether a value is of the type selected by [index]. */
class TypeMatcher(val index: Int) : (Any) -> Boolean {
    /**
     * Several indices test the same type: 2, 3, 7, 15 and 21 all test UnitOption, so different
     * presets can behave the same. The check uses is, so instances of subtypes also match. The
     * parameter is non-null, so a null can never be passed in. Any index outside 0–28 falls to the
     * else branch and tests UnitOption.
     */
    override operator fun invoke(value: Any): Boolean {
        return when (index) {
            0 -> value is ModeOption
            1 -> value is StyleOption
            2 -> value is UnitOption
            3 -> value is UnitOption
            4 -> value is LayoutOption
            5 -> value is PlacementOption
            6 -> value is StyleOption
            7 -> value is UnitOption
            8 -> value is ScaleOption
            9 -> value is LayoutOption
            10 -> value is PlacementOption
            11 -> value is ScaleOption
            12 -> value is StateOption
            13 -> value is ShapeOption
            14 -> value is StyleOption
            15 -> value is UnitOption
            16 -> value is ScaleOption
            17 -> value is ScaleOption
            18 -> value is LayoutOption
            19 -> value is PlacementOption
            20 -> value is StyleOption
            21 -> value is UnitOption
            22 -> value is ScaleOption
            23 -> value is LayoutOption
            24 -> value is PlacementOption
            25 -> value is ScaleOption
            26 -> value is StateOption
            27 -> value is ShapeOption
            28 -> value is StyleOption
            else -> value is UnitOption
        }
    }

    /**
     * Each preset's name gives the type it tests. Index 29 (matchesUnitOptionFifth) has no case of
     * its own and reaches the UnitOption check through else.
     */
    companion object {
        val matchesModeOption = TypeMatcher(0)
        val matchesStyleOption = TypeMatcher(1)
        val matchesUnitOption = TypeMatcher(2)
        val matchesUnitOptionAlt = TypeMatcher(3)
        val matchesLayoutOption = TypeMatcher(4)
        val matchesPlacementOption = TypeMatcher(5)
        val matchesStyleOptionAlt = TypeMatcher(6)
        val matchesUnitOptionSecond = TypeMatcher(7)
        val matchesScaleOption = TypeMatcher(8)
        val matchesLayoutOptionAlt = TypeMatcher(9)
        val matchesPlacementOptionAlt = TypeMatcher(10)
        val matchesScaleOptionAlt = TypeMatcher(11)
        val matchesStateOption = TypeMatcher(12)
        val matchesShapeOption = TypeMatcher(13)
        val matchesStyleOptionSecond = TypeMatcher(14)
        val matchesUnitOptionThird = TypeMatcher(15)
        val matchesScaleOptionSecond = TypeMatcher(16)
        val matchesScaleOptionThird = TypeMatcher(17)
        val matchesLayoutOptionSecond = TypeMatcher(18)
        val matchesPlacementOptionSecond = TypeMatcher(19)
        val matchesStyleOptionThird = TypeMatcher(20)
        val matchesUnitOptionFourth = TypeMatcher(21)
        val matchesScaleOptionFourth = TypeMatcher(22)
        val matchesLayoutOptionThird = TypeMatcher(23)
        val matchesPlacementOptionThird = TypeMatcher(24)
        val matchesScaleOptionFifth = TypeMatcher(25)
        val matchesStateOptionAlt = TypeMatcher(26)
        val matchesShapeOptionAlt = TypeMatcher(27)
        val matchesStyleOptionFourth = TypeMatcher(28)
        val matchesUnitOptionFifth = TypeMatcher(29)
    }
}

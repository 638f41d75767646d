/*
 * Reads the stored map type from preferences and defaults to 1.
 */
package app.ui

class MapTypeLoader(private val owner: LocationBaseActivity) : () -> Int {
    override fun invoke(): Int =
        owner.getViewModel().compassStore.prefs.getInt("map_type_value", 1)
}

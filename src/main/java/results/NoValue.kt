package results

/** The result of a callback that has nothing to return. */
object NoValue {
    @JvmField
    val INSTANCE: Unit = Unit
}

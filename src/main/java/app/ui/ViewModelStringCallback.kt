/*
 * Turns ads on with setAdEnabled(true) for any variant and ignores the message text. The untyped
 * invoke casts its argument to String, so a null or non-String value throws.
 */
package app.ui

class ViewModelStringCallback(
    private val viewModel: BaseAdActivity,
    private val variant: Int
) : (Any?) -> Unit {

    fun invoke(message: String) {
        when (variant) {
            0 -> {
                viewModel.setAdEnabled(true)
            }
            else -> {
                viewModel.setAdEnabled(true)
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                invoke(p1 as String)
            }
            else -> {
                invoke(p1 as String)
            }
        }
    }

}

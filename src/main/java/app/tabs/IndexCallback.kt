/*
 * A no-argument callback that selects the same fixed index on its owner each time it runs.
 */
package app.tabs

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class IndexCallback(val owner: BottomSheetDialogHolder, val index: Int) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        owner.select(index)
    }
}

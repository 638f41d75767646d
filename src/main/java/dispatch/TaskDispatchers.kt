package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers tasks run on. */
object TaskDispatchers {
    /** Background work: disk and preferences. */
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}

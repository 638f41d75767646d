package coroutineutils

import continuations.ResumeHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** kotlinx.coroutines calls for hand-written suspend blocks, which pass their continuation themselves. */
object CoroutineUtils {
    /** Waits timeMillis, then resumes completion; returns SuspendState.COROUTINE_SUSPENDED while waiting. */
    @JvmStatic
    fun delay(timeMillis: Long, completion: ResumeHandle): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend { kotlinx.coroutines.delay(timeMillis) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}

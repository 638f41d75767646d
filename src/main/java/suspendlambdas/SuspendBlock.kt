package suspendlambdas

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AdManager
import continuations.ResumeHandle
import kotlin.coroutines.CoroutineContext
import suspension.SuspendState

/**
 * A suspend block written out by hand as a state machine. invoke(scope, completion) makes a fresh
 * copy through create and runs invokeSuspend from state 0; when that suspends, the block itself is
 * the continuation that is resumed, runs on from its state, and hands its result (or failure) on to
 * completion. arity counts the block's arguments with the continuation.
 */
abstract class SuspendBlock(val arity: Int, val completion: ResumeHandle?) : ResumeHandle {
    override val context: CoroutineContext
        get() = completion!!.context

    /** Runs from the current state; obj is the resumed value, or a failure for throwOnFailure. */
    abstract fun invokeSuspend(obj: Any?): Any?

    abstract fun create(value: Any?, completion: ResumeHandle?): ResumeHandle

    override fun resumeWith(result: Result<Any?>) {
        // A failure reaches the resumed state as a failed value, which throwOnFailure rethrows there,
        // inside the block's own try/catch or finally.
        val outcome = try {
            invokeSuspend(result.getOrElse { AdManager.createFailure(it) })
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== SuspendState.COROUTINE_SUSPENDED) {
            completion!!.resumeWith(Result.success(outcome))
        }
    }
}

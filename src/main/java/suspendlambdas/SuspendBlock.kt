package suspendlambdas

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

    /** Runs from the current state; obj is the resumed value. */
    abstract fun invokeSuspend(obj: Any?): Any?

    abstract fun create(value: Any?, completion: ResumeHandle?): ResumeHandle

    override fun resumeWith(result: Result<Any?>) {
        // A failure ends the block at once: its resumed state would only rethrow it.
        result.exceptionOrNull()?.let {
            completion!!.resumeWith(Result.failure(it))
            return
        }
        val outcome = try {
            invokeSuspend(result.getOrNull())
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== SuspendState.COROUTINE_SUSPENDED) {
            completion!!.resumeWith(Result.success(outcome))
        }
    }
}

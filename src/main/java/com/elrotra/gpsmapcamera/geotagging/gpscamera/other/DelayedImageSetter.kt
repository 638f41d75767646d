/*
 * Sets an image resource on an ImageButton after a 100 ms coroutine delay, using a hand-built
 * suspend state machine. invoke builds a fresh copy bound to the given completion and starts it.
 * invokeSuspend runs first in state 0, moves to state 1 and suspends in delay. When it resumes in
 * state 1, it falls through to set the image.
 */
package com.elrotra.gpsmapcamera.geotagging.gpscamera.other

import android.widget.ImageButton
import continuations.ResumeHandle
import coroutineutils.CoroutineUtils
import functions.BinaryFunction
import results.NoValue
import scopes.Scope
import suspendlambdas.SuspendBlock
import suspension.SuspendState

class DelayedImageSetter(
    val button: ImageButton,
    val imageRes: Int,
    completion: ResumeHandle?
) : SuspendBlock(2, completion), BinaryFunction {
    /**
     * State 0 means not started and 1 means waiting for delay to resume; any other value throws.
     */
    var state: Int = 0

    override fun invokeSuspend(obj: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val currentState = this.state
        if (currentState != 0) {
            if (currentState != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            AdManager.throwOnFailure(obj)
        } else {
            AdManager.throwOnFailure(obj)
            this.state = 1
            // If delay completes without suspending, the same call goes straight on to set the
            // image.
            if (CoroutineUtils.delay(100L, this) === suspended) {
                return suspended
            }
        }
        button.setImageResource(imageRes)
        return NoValue.INSTANCE
    }

    override fun create(value: Any?, completion: ResumeHandle?): ResumeHandle {
        return DelayedImageSetter(button, imageRes, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each call creates a new instance starting at state 0, so separate runs never share a
        // state counter.
        return (create(scope as Scope, completion as ResumeHandle) as DelayedImageSetter)
            .invokeSuspend(NoValue.INSTANCE)
    }
}

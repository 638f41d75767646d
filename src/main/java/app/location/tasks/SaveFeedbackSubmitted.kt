/*
 * Stores the feedback flag under is_feedback_submitted, the key UpdateAppOpenCount reads with a
 * fallback of false to decide what it reports to its callback.
 */
package app.location.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SaveFeedbackSubmitted(
    private val holder: HomeViewModel,
    private val submitted: Boolean,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        holder.preferenceStore.putBoolean(
            "is_feedback_submitted",
            submitted
        )
    }

}

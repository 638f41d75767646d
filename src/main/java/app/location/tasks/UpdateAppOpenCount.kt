package app.location.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateAppOpenCount(
    private val holder: HomeViewModel,
    private val callback: (Boolean, Boolean) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The counter alternates 1, 2, 1, 2 across runs; a missing value counts as 1.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Retrieve the current app open count and feedback submission status
        var appOpenCount = holder.preferenceStore.getInt("app_open_count", 1)
        val isFeedbackSubmitted = holder.preferenceStore.getBoolean(
            "is_feedback_submitted",
            false
        )

        // Execute the callback on the UI dispatcher
        withContext(Dispatchers.Main) {
            // True only when the stored count is 2, checked before the count is reset.
            callback(isFeedbackSubmitted, appOpenCount == 2)
        }

        // Update the app open count
        if (appOpenCount >= 2) {
            holder.preferenceStore.putInt("app_open_count", 1)
        } else {
            holder.preferenceStore.putInt("app_open_count", ++appOpenCount)
        }
    }

}

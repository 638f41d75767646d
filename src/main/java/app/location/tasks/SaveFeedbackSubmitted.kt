package app.location.tasks

class SaveFeedbackSubmitted(
    private val holder: HomeViewModel,
    private val submitted: Boolean
) {

    suspend operator fun invoke() {
        // Sets the flag UpdateAppOpenCount passes as its callback's first argument.
        holder.preferenceStore.putBoolean2(
            "is_feedback_submitted",
            submitted
        )
    }

}

package app.survey

import com.elrotra.gpsmapcamera.geotagging.gpscamera.R
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Submit of the feature survey, run in the activity's scope: logs the picked features by their
 * English labels, then runs the dialog's onSubmit (which saves that the survey was answered) and
 * closes the dialog.
 */
class SubmitSurveyTask(
    private val dialog: FeatureSurveyDialog,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dialog.setLoading(true)
        AppUtils.logEvent(
            dialog.activity,
            "feature_survey",
            Pair("features", dialog.selectedFeatures.values.joinToString(","))
        )
        dialog.onSubmit.invoke()
        dialog.setLoading(false)
        dialog.dismiss()
    }
}

package app.survey

import app.ui.BaseAdActivity
import app.ui.ViewModelRefreshAction

// Type 1 of the merged MultiTaskFunction, moved out: the app-open counter's callback (feedback
// submitted, second open) offers the feature survey.
class SurveyOnAppOpen(@JvmField val _second: Any?) : (Boolean, Boolean) -> Unit {
    override fun invoke(first: Boolean, second: Boolean) {
        // The dialog opens only when the first flag is false and the second true. Every
        // other pair does nothing.
        if(!first && second){
            FeatureSurveyDialog(_second as BaseAdActivity,
               ViewModelRefreshAction(_second as BaseAdActivity, 0)).show()
        }
    }
}

package app.survey

// Moved out of the merged MultiLambda.
// Kind 8 asks the survey dialog whether no features are selected.
class NoFeatureSelectedCheck(@JvmField val target: Any?) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return (target as FeatureSurveyDialog).selectedFeatures.isEmpty()
    }
}

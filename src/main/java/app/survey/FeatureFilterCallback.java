package app.survey;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.SurveyFeatureModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The survey adapter's two callbacks: kind 0 tells whether a feature's text is among the
 * dialog's selections; any other kind toggles the clicked feature in or out of them and redraws
 * the list.
 */
public final class FeatureFilterCallback implements Function1<Object, Object> {
    public final FeatureSurveyDialog dialog;
    public final int kind;

    public FeatureFilterCallback(FeatureSurveyDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 0) {
            return dialog.selectedFeatures.containsKey(arg);
        }
        SurveyFeatureModel model = (SurveyFeatureModel) arg;
        // Keyed by the shown text, valued by the fixed English label that is submitted.
        if (dialog.selectedFeatures.remove(model.getText()) == null) {
            dialog.selectedFeatures.put(model.getText(), model.getValue());
        }
        dialog.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}

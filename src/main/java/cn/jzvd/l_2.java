package cn.jzvd;

import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.CompassModel;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.SocialOptionsModel;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.model.SurveyFeatureModel;

import ui.list.CompassAdapter;
import ui.list.SocialOptionAdapter;
import ui.list.SurveyFeatureAdapter;

/**
 * One click listener class for several list items; kind picks the action. Kind 5: a compass skin
 * card, handed to its adapter's selection callback. Kind 6: a share option row, handed to its
 * adapter's click callback. Kind 7: a survey feature row, handed to its adapter's click callback.
 */
public final class l_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public l_2(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                ((CompassAdapter) owner).onSelect.invoke((CompassModel) item);
                break;
            case 6:
                ((SocialOptionAdapter) owner).onSocialOptionClick.invoke((SocialOptionsModel) item);
                break;
            case 7:
                ((SurveyFeatureAdapter) owner).onFeatureClick.invoke((SurveyFeatureModel) item);
                break;
            default:
                break;
        }
    }
}

/*
 * Base AdStateController that turns ad lifecycle calls into TrackingLogger SHOW_ADS events for a
 * single screen and action. Each event is tagged with the current ad name, the script name and
 * whether the ad was reloaded. setLoading reports CLOSE, setShowing an IMPRESSION, setEnabled
 * CLICKED, and showFail and onShowed report SHOW_FAIL and SHOWED; reset does nothing. adsName,
 * scriptName and reloaded can be changed, so each event reflects their values at the moment it is
 * sent.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.StatusAdsResult;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseAdsTracker extends AdStateController {

    /**
     * Sent as "yes" or "no" under the "reload" key on every event.
     */
    public boolean reloaded;
    public final String trackingScreen;
    public final ActionAdsName actionAdsName;
    public String adsName;
    /**
     * Must be non-null before any event is sent, because every event calls getValue on it.
     */
    public AdsScriptName scriptName;

    public BaseAdsTracker(String trackingScreen, ActionAdsName actionAdsName, String adsName, AdsScriptName scriptName) {
        this.trackingScreen = trackingScreen;
        this.actionAdsName = actionAdsName;
        this.adsName = adsName;
        this.scriptName = scriptName;
    }

    /**
     * Records a CLOSE action; the isLoading argument is not read.
     */
    @Override
    public final void setLoading(boolean isLoading) {
        TrackingLogger.trackAdsAction(actionAdsName, StatusAdsResult.CLOSE, trackingScreen, ActionWithAds.SHOW_ADS, adsName, scriptName.getValue(), new kotlin.Pair("reload", reloaded ? "yes" : "no"));
    }

    @Override
    public final void reset() {
    }

    /**
     * This is the only event sent through trackAdsClick, with the names passed as pairs;
     * isMultiShow becomes "true" or "false" under from_multi_type.
     */
    @Override
    public final void setShowing(boolean isMultiShow) {
        TrackingLogger.trackAdsClick(actionAdsName, StatusAdsResult.IMPRESSION, trackingScreen, ActionWithAds.SHOW_ADS, new kotlin.Pair("ads_name", adsName), new kotlin.Pair("script_name", scriptName.getValue()), new kotlin.Pair("from_multi_type", isMultiShow ? "true" : "false"), new kotlin.Pair("reload", this.reloaded ? "yes" : "no"));
    }

    /**
     * Records a CLICKED action whatever the argument.
     */
    @Override
    public final void setEnabled(boolean isLoading) {
        TrackingLogger.trackAdsAction(actionAdsName, StatusAdsResult.CLICKED, trackingScreen, ActionWithAds.SHOW_ADS, adsName, scriptName.getValue(), new kotlin.Pair("reload", reloaded ? "yes" : "no"));
    }

    public void showFail(boolean isMultiShow) {
        ArrayList arrayList = new ArrayList<>();
        Iterator it = SdkExtensionsKt.splitIntoChunks("").iterator();
        int i = 0;
        // The first chunk goes under "errorMessage", later ones under numbered keys.
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // Guards against the index wrapping past Integer.MAX_VALUE; the Kotlin helper throws,
            // so the throw null after it is never reached.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str = (String) next;
            if (i == 0) {
                arrayList.add(new kotlin.Pair("errorMessage", str));
            } else {
                arrayList.add(new kotlin.Pair("errorMessage" + i, str));
            }
            i = i2;
        }
        // Joins the chunk pairs and the reload pair into one varargs array; for example, two
        // chunks give errorMessage, errorMessage1, reload.
        kotlin.jvm.internal.SpreadBuilder builder = new kotlin.jvm.internal.SpreadBuilder(2);
        builder.addSpread(arrayList.toArray(new kotlin.Pair[0]));
        builder.add(new kotlin.Pair("reload", this.reloaded ? "yes" : "no"));
        TrackingLogger.trackAdsAction(actionAdsName, StatusAdsResult.SHOW_FAIL, trackingScreen, ActionWithAds.SHOW_ADS, adsName, scriptName.getValue(), (kotlin.Pair[]) builder.toArray(new kotlin.Pair[builder.size()]));
    }

    /**
     * Records SHOWED together with the reload flag.
     */
    public void onShowed(boolean isMultiShow) {
        TrackingLogger.trackAdsAction(actionAdsName, StatusAdsResult.SHOWED, trackingScreen, ActionWithAds.SHOW_ADS, adsName, scriptName.getValue(), new kotlin.Pair("reload", reloaded ? "yes" : "no"));
    }

    /**
     * Affects only events sent after this call.
     */
    public final void setReloaded(boolean value) {
        reloaded = value;
    }

    public final void setAdsName(String value) {
        adsName = value;
    }

    public final void setScriptName(AdsScriptName adsScriptName) {
        scriptName = adsScriptName;
    }
}

/*
 * One click handler serves two actions of the language screen, chosen by the int passed at
 * construction. Type 0 logs a LanguageScr_Next_Click event, applies the screen's
 * defaultLanguageCode through LocaleHelper, stores a preference flag when the screen was opened
 * from an intent, and then calls navigateNext; any other type hands the screen to its static back
 * handler.
 */
package app.ui;

import android.view.View;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.LocaleHelper;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.LanguageScreen;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements View.OnClickListener {
    public final int clickType;
    public final LanguageScreen screen;

    public LanguageClickListener(LanguageScreen languageScreen, int i) {
        this.clickType = i;
        this.screen = languageScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanguageScreen languageScreen = this.screen;
        switch (this.clickType) {
            case 0:
                int i = LanguageScreen.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(languageScreen, "this$0");
                AppUtils.logEvent(languageScreen, "LanguageScr_Next_Click");
                LocaleHelper.INSTANCE.setLocale(languageScreen, languageScreen.defaultLanguageCode);
                if (languageScreen.openedFromIntent) {
                    // The languagesAtStart flag is written only when openedFromIntent is true;
                    // otherwise the preferences are left unchanged.
                    languageScreen.getViewModel().repository.preferences.putBoolean("languagesAtStart", true);
                }
                languageScreen.navigateNext();
                return;
            default:
                LanguageScreen.handleBackClick(languageScreen);
                return;
        }
    }
}

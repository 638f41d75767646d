/*
 * Handles onboarding navigation clicks for OnBoardingScreenNew, chosen by kind. Kind 0 jumps the
 * pager to its last page. Any other kind steps forward one page and logs a per-page event, or, at
 * the end, records completion, opens the next screen and closes onboarding. Every step re-reads
 * the screen's binding and throws if it has not been assigned, so clicks must only arrive after
 * the binding is set.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.OnBoardingScreenNew;

import app.expression.ExpressionStateWriter;
import location.history.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingNavListener implements View.OnClickListener {
    /**
     * 0 selects the jump-to-last-page path; any other value selects the step-forward path.
     */
    public final int kind;
    public final OnBoardingScreenNew onboardingScreen;

    public OnboardingNavListener(OnBoardingScreenNew onBoardingScreenNew, int kind) {
        this.kind = kind;
        this.onboardingScreen = onBoardingScreenNew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int mode = OnBoardingScreenNew.MODE;
                Intrinsics.checkNotNullParameter(this.onboardingScreen, "this$0");
                ExpressionStateWriter pagerBinding = this.onboardingScreen.binding;
                if (pagerBinding == null) {
                    // This throws UninitializedPropertyAccessException, so the throw null after it
                    // never runs; it only ends the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager viewPager = (ViewPager) pagerBinding.viewPager;
                PagerAdapter adapter = viewPager.getAdapter();
                // With an adapter holding 4 pages this selects index 3; with no adapter the index
                // passed is -1.
                viewPager.setCurrentItem((adapter != null ? adapter.getCount() : 0) - 1);
                return;
            default:
                int screenMode = OnBoardingScreenNew.MODE;
                Intrinsics.checkNotNullParameter(this.onboardingScreen, "this$0");
                ExpressionStateWriter currentBinding = this.onboardingScreen.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int currentItem = ((ViewPager) currentBinding.viewPager).getCurrentItem();
                ExpressionStateWriter countBinding = this.onboardingScreen.binding;
                if (countBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup tabViewpager = (ViewPager) countBinding.viewPager;
                Intrinsics.checkNotNullExpressionValue(tabViewpager, "tabViewpager");
                // The bound is the pager's child view count minus one, not the adapter's page
                // count. Below it the click advances a page; otherwise onboarding is finished.
                if (currentItem < tabViewpager.getChildCount() - 1) {
                    ExpressionStateWriter eventBinding = this.onboardingScreen.binding;
                    if (eventBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int currentIndex = ((ViewPager) eventBinding.viewPager).getCurrentItem();
                    // Page 0 logs the screen-1 name and page 2 the ad-screen name; any other
                    // index, such as 1, logs OnboardingScr2_Next_Click.
                    AppUtils.logEvent(this.onboardingScreen, currentIndex != 0 ? currentIndex != 2 ? "OnboardingScr2_Next_Click" : "OnboardingScrAd_Next_Click" : "OnboardingScr1_Next_Click");
                    ExpressionStateWriter nextBinding = this.onboardingScreen.binding;
                    if (nextBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager viewPager2 = (ViewPager) nextBinding.viewPager;
                    int nextItem = 0;
                    if (viewPager2 != null) {
                        nextItem = viewPager2.getCurrentItem() + 1;
                    }
                    if (viewPager2 != null) {
                        // Smooth-scrolls one page forward, for example from index 1 to 2.
                        viewPager2.setCurrentItem(nextItem, true);
                    }
                    return;
                }
                ((PreferenceStore) this.onboardingScreen.viewModel.getValue()).putBoolean("isOnboardingComplete", true);
                AppUtils.logEvent(this.onboardingScreen, "OnboardingScr3_Next_Click");
                AppUtils.startNextScreen(this.onboardingScreen);
                // Finishing removes onboarding from the back stack, so going back from the next
                // screen does not return here.
                this.onboardingScreen.finish();
                return;
        }
    }
}

/*
 * Keeps the onboarding screen's indicator, skip and next buttons and ad view in step with the
 * ViewPager. onPageSelected takes the fragment at the selected position from the adapter's list
 * and, by its class, sets the next button's label, shows or hides those views, loads or hides the
 * ad, logs a screen_active event and sets OnboardingState.contentPageShown.
 * onPageScrollStateChanged acts only when the adapter holds exactly four fragments, hiding the
 * controls when a drag starts on page 1 and restoring them when the pager settles on page 1. Every
 * view is read through the screen's binding, which must be set before any event.
 */
package app.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.controller.OnboardingState;
import app.screens.ContentFragmentOne;
import app.screens.ContentFragmentThree;
import app.screens.ContentFragmentTwo;
import app.screens.AdFragment;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.R;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.other.AppUtils;
import com.elrotra.gpsmapcamera.geotagging.gpscamera.view.activity.OnBoardingScreenNew;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.expression.ExpressionStateWriter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class OnboardingPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Source of the page fragments: its fragments list is indexed by pager position, and the size
     * of that list decides whether the scroll-state handling runs at all.
     */
    public final CompassFragmentAdapter pagerAdapter;
    /**
     * Owner of the binding whose views are toggled; also passed as the context for resources,
     * event logging and ad loading.
     */
    public final OnBoardingScreenNew screen;

    /**
     * Both references are kept for the listener's lifetime, and the adapter's fragment list is
     * read fresh on each event, so later changes to it are seen by later events.
     */
    public OnboardingPageListener(CompassFragmentAdapter onboardingAdapter, OnBoardingScreenNew onboardingInfoActivity) {
        this.pagerAdapter = onboardingAdapter;
        this.screen = onboardingInfoActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
        // Ad visibility flag for the settle branch; it stays false unless the settled item is 0 or
        // 1.
        boolean z = false;
        CompassFragmentAdapter compassFragmentAdapter = this.pagerAdapter;
        OnBoardingScreenNew onBoardingScreenNew = this.screen;
        // ViewPager reports 1 for dragging and 2 for settling; 0 (idle) and any other value take
        // no action here.
        if (i != 1) {
            // With a fragment count other than four, the settle state is ignored, so the layout
            // keeps whatever onPageSelected last set.
            if (i == 2 && compassFragmentAdapter.fragments.size() == 4) {
                ExpressionStateWriter expressionStateWriter = onBoardingScreenNew.binding;
                // binding is checked on every read, and a null throws
                // UninitializedPropertyAccessException, so events must not arrive before the
                // screen has assigned it.
                if (expressionStateWriter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Undoes the hiding done when a drag began on page 1 (drag branch below), so the
                // indicator and both buttons return once the pager settles with page 1 current.
                if (((ViewPager) expressionStateWriter.viewPager).getCurrentItem() == 1) {
                    ExpressionStateWriter expressionStateWriter2 = onBoardingScreenNew.binding;
                    if (expressionStateWriter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WormDotsIndicator pageIndicator = (WormDotsIndicator) expressionStateWriter2.pageIndicator;
                    Intrinsics.checkNotNullExpressionValue(pageIndicator, "pageIndicator");
                    AppUtils.show(pageIndicator);
                    ExpressionStateWriter expressionStateWriter3 = onBoardingScreenNew.binding;
                    if (expressionStateWriter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView skipBtn = (TextView) expressionStateWriter3.skipBtn;
                    Intrinsics.checkNotNullExpressionValue(skipBtn, "skipBtn");
                    AppUtils.show(skipBtn);
                    ExpressionStateWriter expressionStateWriter4 = onBoardingScreenNew.binding;
                    if (expressionStateWriter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView nextBtn = (TextView) expressionStateWriter4.nextBtn;
                    Intrinsics.checkNotNullExpressionValue(nextBtn, "nextBtn");
                    AppUtils.show(nextBtn);
                }
                // This part runs on every four-fragment settle, not only on page 1.
                ExpressionStateWriter expressionStateWriter5 = onBoardingScreenNew.binding;
                if (expressionStateWriter5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                IkmWidgetAdView nativeAd = (IkmWidgetAdView) expressionStateWriter5.nativeAd;
                Intrinsics.checkNotNullExpressionValue(nativeAd, "nativeAd");
                ExpressionStateWriter expressionStateWriter6 = onBoardingScreenNew.binding;
                if (expressionStateWriter6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Example: settling on item 0 or 1 sets z true and the ad becomes VISIBLE (0);
                // settling on item 2 or 3 leaves z false and the ad becomes GONE (8), which
                // releases its space.
                int currentItem = ((ViewPager) expressionStateWriter6.viewPager).getCurrentItem();
                if (currentItem == 0 || currentItem == 1) {
                    z = true;
                }
                // Applied on every settle with four fragments, whichever page is current, so the
                // ad's visibility follows the settled item.
                nativeAd.setVisibility(z ? 0 : 8);
                return;
            }
            return;
        } else if (compassFragmentAdapter.fragments.size() != 4) {
            return;
        } else {
            // Drag branch: reached only when a drag starts and the adapter holds exactly four
            // fragments.
            ExpressionStateWriter expressionStateWriter7 = onBoardingScreenNew.binding;
            if (expressionStateWriter7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (((ViewPager) expressionStateWriter7.viewPager).getCurrentItem() == 1) {
                ExpressionStateWriter expressionStateWriter8 = onBoardingScreenNew.binding;
                if (expressionStateWriter8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WormDotsIndicator pageIndicator2 = (WormDotsIndicator) expressionStateWriter8.pageIndicator;
                Intrinsics.checkNotNullExpressionValue(pageIndicator2, "pageIndicator");
                // Hidden for the length of the drag; the settle branch above shows them again only
                // if page 1 is current at that point.
                AppUtils.hide(pageIndicator2);
                ExpressionStateWriter expressionStateWriter9 = onBoardingScreenNew.binding;
                if (expressionStateWriter9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView skipBtn2 = (TextView) expressionStateWriter9.skipBtn;
                Intrinsics.checkNotNullExpressionValue(skipBtn2, "skipBtn");
                AppUtils.hide(skipBtn2);
                ExpressionStateWriter expressionStateWriter10 = onBoardingScreenNew.binding;
                if (expressionStateWriter10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView nextBtn2 = (TextView) expressionStateWriter10.nextBtn;
                Intrinsics.checkNotNullExpressionValue(nextBtn2, "nextBtn");
                AppUtils.hide(nextBtn2);
                ExpressionStateWriter expressionStateWriter11 = onBoardingScreenNew.binding;
                // INVISIBLE (4) rather than GONE keeps the ad's layout space during the drag, so
                // the views around it do not shift; the settle branch then chooses VISIBLE or
                // GONE.
                if (expressionStateWriter11 != null) {
                    ((IkmWidgetAdView) expressionStateWriter11.nativeAd).setVisibility(4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Scroll offsets are not used; all updates come from selection and scroll-state changes.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        // Indexes the adapter's list directly by position, so the list must have an entry for
        // every page the pager can select; a position outside it makes get throw.
        Fragment fragment = this.pagerAdapter.fragments.get(i);
        // Chooses by fragment class rather than by position, tested in the order below; a fragment
        // of none of these four classes changes no view and leaves contentPageShown as it was.
        boolean z = fragment instanceof ContentFragmentOne;
        OnBoardingScreenNew onBoardingScreenNew = this.screen;
        if (z) {
            ExpressionStateWriter expressionStateWriter = onBoardingScreenNew.binding;
            if (expressionStateWriter != null) {
                ((TextView) expressionStateWriter.nextBtn).setText(onBoardingScreenNew.getResources().getString(R.string.gps_next));
                ExpressionStateWriter expressionStateWriter2 = onBoardingScreenNew.binding;
                if (expressionStateWriter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView skipBtn = (TextView) expressionStateWriter2.skipBtn;
                Intrinsics.checkNotNullExpressionValue(skipBtn, "skipBtn");
                AppUtils.show(skipBtn);
                ExpressionStateWriter expressionStateWriter3 = onBoardingScreenNew.binding;
                if (expressionStateWriter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Indicator and next are shown again here because the ad page hides them;
                // selecting this page after the ad page relies on this to restore them.
                WormDotsIndicator pageIndicator = (WormDotsIndicator) expressionStateWriter3.pageIndicator;
                Intrinsics.checkNotNullExpressionValue(pageIndicator, "pageIndicator");
                AppUtils.show(pageIndicator);
                ExpressionStateWriter expressionStateWriter4 = onBoardingScreenNew.binding;
                if (expressionStateWriter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView nextBtn = (TextView) expressionStateWriter4.nextBtn;
                Intrinsics.checkNotNullExpressionValue(nextBtn, "nextBtn");
                AppUtils.show(nextBtn);
                ExpressionStateWriter expressionStateWriter5 = onBoardingScreenNew.binding;
                if (expressionStateWriter5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                IkmWidgetAdView nativeAd = (IkmWidgetAdView) expressionStateWriter5.nativeAd;
                Intrinsics.checkNotNullExpressionValue(nativeAd, "nativeAd");
                // The ad is loaded on the first two content pages; the ad page and the third
                // content page hide it instead.
                OnBoardingScreenNew.loadNativeAd(onBoardingScreenNew, nativeAd);
                // Each content page logs a screen_active event whose action_name names that page;
                // the ad page logs nothing.
                AppUtils.logEventWithParams(onBoardingScreenNew, "screen_active", new Pair("action_type", "Screen"), new Pair("action_name", "OnboardingScr1_View"));
                // contentPageShown is a static field, so its value outlives this listener; each
                // content page sets it true and only the ad page sets it false.
                OnboardingState.contentPageShown = true;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (fragment instanceof ContentFragmentTwo) {
            ExpressionStateWriter expressionStateWriter6 = onBoardingScreenNew.binding;
            if (expressionStateWriter6 != null) {
                ((TextView) expressionStateWriter6.nextBtn).setText(onBoardingScreenNew.getResources().getString(R.string.gps_next));
                ExpressionStateWriter expressionStateWriter7 = onBoardingScreenNew.binding;
                if (expressionStateWriter7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView skipBtn2 = (TextView) expressionStateWriter7.skipBtn;
                Intrinsics.checkNotNullExpressionValue(skipBtn2, "skipBtn");
                // Skip is shown again because the third content page and the ad page hide it.
                AppUtils.show(skipBtn2);
                ExpressionStateWriter expressionStateWriter8 = onBoardingScreenNew.binding;
                if (expressionStateWriter8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WormDotsIndicator pageIndicator2 = (WormDotsIndicator) expressionStateWriter8.pageIndicator;
                Intrinsics.checkNotNullExpressionValue(pageIndicator2, "pageIndicator");
                AppUtils.show(pageIndicator2);
                ExpressionStateWriter expressionStateWriter9 = onBoardingScreenNew.binding;
                if (expressionStateWriter9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView nextBtn2 = (TextView) expressionStateWriter9.nextBtn;
                Intrinsics.checkNotNullExpressionValue(nextBtn2, "nextBtn");
                AppUtils.show(nextBtn2);
                ExpressionStateWriter expressionStateWriter10 = onBoardingScreenNew.binding;
                if (expressionStateWriter10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                IkmWidgetAdView nativeAd2 = (IkmWidgetAdView) expressionStateWriter10.nativeAd;
                Intrinsics.checkNotNullExpressionValue(nativeAd2, "nativeAd");
                // loadNativeAd runs on every selection of this page, not once; selecting the page
                // again calls it again.
                OnBoardingScreenNew.loadNativeAd(onBoardingScreenNew, nativeAd2);
                AppUtils.logEventWithParams(onBoardingScreenNew, "screen_active", new Pair("action_type", "Screen"), new Pair("action_name", "OnboardingScr2_View"));
                OnboardingState.contentPageShown = true;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (fragment instanceof AdFragment) {
            ExpressionStateWriter expressionStateWriter11 = onBoardingScreenNew.binding;
            if (expressionStateWriter11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            WormDotsIndicator pageIndicator3 = (WormDotsIndicator) expressionStateWriter11.pageIndicator;
            Intrinsics.checkNotNullExpressionValue(pageIndicator3, "pageIndicator");
            // Hidden through AppUtils.hide, so the next content page must show them again, which
            // each content branch does.
            AppUtils.hide(pageIndicator3);
            ExpressionStateWriter expressionStateWriter12 = onBoardingScreenNew.binding;
            if (expressionStateWriter12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView skipBtn3 = (TextView) expressionStateWriter12.skipBtn;
            Intrinsics.checkNotNullExpressionValue(skipBtn3, "skipBtn");
            AppUtils.hide(skipBtn3);
            ExpressionStateWriter expressionStateWriter13 = onBoardingScreenNew.binding;
            if (expressionStateWriter13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView nextBtn3 = (TextView) expressionStateWriter13.nextBtn;
            Intrinsics.checkNotNullExpressionValue(nextBtn3, "nextBtn");
            AppUtils.hide(nextBtn3);
            ExpressionStateWriter expressionStateWriter14 = onBoardingScreenNew.binding;
            if (expressionStateWriter14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            IkmWidgetAdView nativeAd3 = (IkmWidgetAdView) expressionStateWriter14.nativeAd;
            Intrinsics.checkNotNullExpressionValue(nativeAd3, "nativeAd");
            // The screen's own ad view is hidden too; the next content branch either reloads it
            // (pages one and two) or keeps it hidden (page three).
            AppUtils.hide(nativeAd3);
            OnboardingState.contentPageShown = false;
        } else if (fragment instanceof ContentFragmentThree) {
            ExpressionStateWriter expressionStateWriter15 = onBoardingScreenNew.binding;
            if (expressionStateWriter15 != null) {
                ((TextView) expressionStateWriter15.nextBtn).setText(onBoardingScreenNew.getResources().getString(R.string.gps_start));
                ExpressionStateWriter expressionStateWriter16 = onBoardingScreenNew.binding;
                if (expressionStateWriter16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView skipBtn4 = (TextView) expressionStateWriter16.skipBtn;
                Intrinsics.checkNotNullExpressionValue(skipBtn4, "skipBtn");
                // Among the content pages, skip is hidden only on this one.
                AppUtils.hide(skipBtn4);
                ExpressionStateWriter expressionStateWriter17 = onBoardingScreenNew.binding;
                if (expressionStateWriter17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WormDotsIndicator pageIndicator4 = (WormDotsIndicator) expressionStateWriter17.pageIndicator;
                Intrinsics.checkNotNullExpressionValue(pageIndicator4, "pageIndicator");
                AppUtils.show(pageIndicator4);
                ExpressionStateWriter expressionStateWriter18 = onBoardingScreenNew.binding;
                if (expressionStateWriter18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView nextBtn4 = (TextView) expressionStateWriter18.nextBtn;
                Intrinsics.checkNotNullExpressionValue(nextBtn4, "nextBtn");
                AppUtils.show(nextBtn4);
                ExpressionStateWriter expressionStateWriter19 = onBoardingScreenNew.binding;
                if (expressionStateWriter19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                IkmWidgetAdView nativeAd4 = (IkmWidgetAdView) expressionStateWriter19.nativeAd;
                Intrinsics.checkNotNullExpressionValue(nativeAd4, "nativeAd");
                AppUtils.hide(nativeAd4);
                AppUtils.logEventWithParams(onBoardingScreenNew, "screen_active", new Pair("action_type", "Screen"), new Pair("action_name", "OnboardingScr3_View"));
                // This still counts as a content page even though no ad is loaded.
                OnboardingState.contentPageShown = true;
                return;
            }
            // Reached only when binding was null at the first check of this branch.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

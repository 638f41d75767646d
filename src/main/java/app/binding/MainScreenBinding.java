/*
 * Inflates two layouts and binds their child views: inflateMain builds the mode-0 form and
 * inflateDetail the mode-1 form. Each factory inflates without a parent and looks up 18 views by
 * id in a fixed order. It wraps some found views in their own binding objects and hands the
 * results to a constructor that only stores them. A missing view stops the chain at once and
 * raises a NullPointerException naming that view. The two constructors are told apart by their
 * parameter types, and getRoot returns the stored root through getDataSource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import lottie.parser.ContentBinding;
import expressions.ExpressionStateWriter;



/**
 * One class holds two forms, chosen by mode: the main layout (0) and the detail layout (1); the
 * provider graph (2) is ProviderGraph. Fields are typed Object so each form can store its own types. A field's
 * content depends on mode, so every cast must match the form that set it.
 */
public final class MainScreenBinding implements ViewBinding {
    /**
     * Holds an IkmWidgetAdView in both forms.
     */
    public Object adWidget;
    /**
     * Holds the TabLayout in mode 0 and the ContentBinding in mode 1.
     */
    public Object bindingSection;
    /**
     * Holds a ConstraintLayout in both forms.
     */
    public Object bottomLayout;
    /**
     * Holds a ConstraintLayout in both forms; it is final, so only the constructors set it.
     */
    public final Object containerLayout;
    /**
     * Holds the TemplateStorage from bindSecondary in mode 0 and a FrameLayout in mode 1.
     */
    public Object contentFrame;
    /**
     * Holds the ExpressionStateWriter in mode 0 and a ConstraintLayout in mode 1.
     */
    public Object extraLayout;
    /**
     * Holds an AppCompatImageView in both forms.
     */
    public Object firstIcon;
    /**
     * Holds the ViewPager in mode 0 and a TextView in mode 1.
     */
    public Object firstText;
    /**
     * Holds the TemplateStorage from bindTertiary in mode 0 and a Guideline in mode 1.
     */
    public Object guideline;
    /**
     * Holds a TextView in both forms.
     */
    public Object labelText;
    /**
     * Holds the BottomNavigationView in mode 0 and an ImageView in mode 1.
     */
    public Object leftImage;
    /**
     * Holds the TemplateStorage from bindPrimary in mode 0 and an ImageView in mode 1.
     */
    public Object rightImage;
    /**
     * Holds the inflated root, which both constructors take as a ConstraintLayout.
     */
    public final Object rootView;
    /**
     * Holds the object returned by d.a in mode 0 and an ImageView in mode 1.
     */
    public Object secondIcon;
    /**
     * Holds the RecyclerView in mode 0 and a TextView in mode 1.
     */
    public Object secondText;
    /**
     * Holds the ClockCardBinding in mode 0 and an ImageView in mode 1.
     */
    public Object thirdIcon;
    /**
     * Holds a TextView in both forms.
     */
    public Object titleView2;
    /**
     * Holds an AppCompatImageView in both forms.
     */
    public Object topIcon;
    /**
     * Holds a ConstraintLayout in both forms.
     */
    public Object topLayout;
    // Selects which of the two layout forms this instance holds: 0 or 1.
    public int mode;

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is attached to no
     * view and the caller must add it. The final cast requires the layout's root to be a
     * ConstraintLayout.
     */
    public static MainScreenBinding inflateMain(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558433, null, false);
        // i is set to each id just before its lookup, so when a lookup returns null, i still holds
        // that id for the message below. For example, if the ad widget is found but the next image
        // is missing, i is 2131362053.
        int i = 2131361933;
        // findChildViewById searches the children of the inflated root, not the root itself, and
        // returns null when nothing matches.
        IkmWidgetAdView ikmWidgetAdView = (IkmWidgetAdView) ViewBindings.findChildViewById(inflate, 2131361933);
        if (ikmWidgetAdView != null) {
            i = 2131362053;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362053);
            if (appCompatImageView != null) {
                i = 2131362098;
                BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(inflate, 2131362098);
                if (bottomNavigationView != null) {
                    i = 2131362100;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362100);
                    if (constraintLayout != null) {
                        i = 2131362190;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362190);
                        if (appCompatImageView2 != null) {
                            i = 2131362191;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362191);
                            if (constraintLayout2 != null) {
                                i = 2131362317;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362317);
                                if (constraintLayout3 != null) {
                                    i = 2131362649;
                                    View findChildViewById = ViewBindings.findChildViewById(inflate, 2131362649);
                                    if (findChildViewById != null) {
                                        // Each wrapping binding is built only after its view has
                                        // been found non-null. This form makes six of them, and
                                        // the constructor stores these bindings in place of the
                                        // raw views.
                                        TemplateStorage primaryTemplate = TemplateStorage.bindPrimary(findChildViewById);
                                        i = 2131362650;
                                        View findChildViewById2 = ViewBindings.findChildViewById(inflate, 2131362650);
                                        if (findChildViewById2 != null) {
                                            ExpressionStateWriter expressionStateWriter = ExpressionStateWriter.bind(findChildViewById2);
                                            i = 2131362651;
                                            View findChildViewById3 = ViewBindings.findChildViewById(inflate, 2131362651);
                                            if (findChildViewById3 != null) {
                                                TemplateStorage secondaryTemplate = TemplateStorage.bindSecondary(findChildViewById3);
                                                i = 2131362652;
                                                View findChildViewById4 = ViewBindings.findChildViewById(inflate, 2131362652);
                                                if (findChildViewById4 != null) {
                                                    com.google.android.material.datepicker.d dateBinding = com.google.android.material.datepicker.d.a(findChildViewById4);
                                                    i = 2131362653;
                                                    View findChildViewById5 = ViewBindings.findChildViewById(inflate, 2131362653);
                                                    if (findChildViewById5 != null) {
                                                        ClockCardBinding clockCardBinding = ClockCardBinding.bind(findChildViewById5);
                                                        i = 2131362654;
                                                        View findChildViewById6 = ViewBindings.findChildViewById(inflate, 2131362654);
                                                        if (findChildViewById6 != null) {
                                                            TemplateStorage tertiaryTemplate = TemplateStorage.bindTertiary(findChildViewById6);
                                                            i = 2131363331;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363331);
                                                            if (textView != null) {
                                                                i = 2131363463;
                                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, 2131363463);
                                                                if (tabLayout != null) {
                                                                    i = 2131363466;
                                                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, 2131363466);
                                                                    if (viewPager != null) {
                                                                        i = 2131363486;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363486);
                                                                        if (recyclerView != null) {
                                                                            i = 2131363606;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363606);
                                                                            if (textView2 != null) {
                                                                                // Arguments follow lookup order; an IkmWidgetAdView
                                                                                // as the second argument selects the mode-0
                                                                                // constructor.
                                                                                return new MainScreenBinding((ConstraintLayout) inflate, ikmWidgetAdView, appCompatImageView, bottomNavigationView, constraintLayout, appCompatImageView2, constraintLayout2, constraintLayout3, primaryTemplate, expressionStateWriter, secondaryTemplate, dateBinding, clockCardBinding, tertiaryTemplate, textView, tabLayout, viewPager, recyclerView, textView2);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id left in i into
        // the resource's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Both branches return the same cast.
     */
    public final ConstraintLayout getDataSource() {
        // Both constructors take the root as a ConstraintLayout parameter, so this cast holds in
        // either mode.
        switch (this.mode) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Returns the same root view whatever the mode.
     */
    @Override
    public final View getRoot() {
        // Delegates to getDataSource.
        switch (this.mode) {
            case 0:
                return getDataSource();
            default:
                return getDataSource();
        }
    }

    /**
     * Stores the mode-0 views in the order received and checks nothing. Field names do not
     * describe this form: leftImage takes the BottomNavigationView, and rightImage, contentFrame
     * and guideline take the three TemplateStorage bindings. bindingSection takes the TabLayout,
     * firstText the ViewPager and secondText the RecyclerView.
     */
    public MainScreenBinding(ConstraintLayout constraintLayout, IkmWidgetAdView ikmWidgetAdView, AppCompatImageView appCompatImageView, BottomNavigationView bottomNavigationView, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, TemplateStorage primaryTemplate, ExpressionStateWriter expressionStateWriter, TemplateStorage secondaryTemplate, com.google.android.material.datepicker.d dateBinding, ClockCardBinding clockCardBinding, TemplateStorage templateStorage, TextView textView, TabLayout tabLayout, ViewPager viewPager, RecyclerView recyclerView, TextView textView2) {
        // mode is public and not final, so outside code can change it after construction; the
        // stored objects stay those of the constructor that ran, and casts chosen by the new mode
        // would no longer match them.
        this.mode = 0;
        this.rootView = constraintLayout;
        this.adWidget = ikmWidgetAdView;
        this.topIcon = appCompatImageView;
        this.leftImage = bottomNavigationView;
        this.containerLayout = constraintLayout2;
        this.firstIcon = appCompatImageView2;
        this.topLayout = constraintLayout3;
        this.bottomLayout = constraintLayout4;
        this.rightImage = primaryTemplate;
        this.extraLayout = expressionStateWriter;
        this.contentFrame = secondaryTemplate;
        this.secondIcon = dateBinding;
        this.thirdIcon = clockCardBinding;
        this.guideline = templateStorage;
        this.titleView2 = textView;
        this.bindingSection = tabLayout;
        this.firstText = viewPager;
        this.secondText = recyclerView;
        this.labelText = textView2;
    }

    /**
     * Follows the same scheme as inflateMain for the mode-1 layout: detached inflation, 18 lookups
     * in a fixed order and a NullPointerException naming the first view that is missing. Only one
     * found view is wrapped in a binding, a ContentBinding.
     */
    public static MainScreenBinding inflateDetail(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558435, null, false);
        // As in inflateMain, i tracks the lookup in progress: if the first ConstraintLayout is
        // found but the TextView is missing, i is 2131362124 when the exception is built.
        int i = 2131362096;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362096);
        if (constraintLayout != null) {
            i = 2131362124;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362124);
            if (textView != null) {
                i = 2131362142;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362142);
                if (imageView != null) {
                    i = 2131362160;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362160);
                    if (imageView2 != null) {
                        i = 2131362172;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362172);
                        if (constraintLayout2 != null) {
                            i = 2131362181;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362181);
                            if (appCompatImageView != null) {
                                i = 2131362211;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362211);
                                if (constraintLayout3 != null) {
                                    i = 2131362214;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362214);
                                    if (constraintLayout4 != null) {
                                        i = 2131362248;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362248);
                                        if (frameLayout != null) {
                                            i = 2131362538;
                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362538);
                                            if (appCompatImageView2 != null) {
                                                i = 2131362787;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362787);
                                                if (imageView3 != null) {
                                                    i = 2131362801;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362801);
                                                    if (imageView4 != null) {
                                                        i = 2131363082;
                                                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, 2131363082);
                                                        if (guideline != null) {
                                                            i = 2131363125;
                                                            IkmWidgetAdView ikmWidgetAdView = (IkmWidgetAdView) ViewBindings.findChildViewById(inflate, 2131363125);
                                                            if (ikmWidgetAdView != null) {
                                                                i = 2131363267;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363267);
                                                                if (textView2 != null) {
                                                                    i = 2131363525;
                                                                    View findChildViewById = ViewBindings.findChildViewById(inflate, 2131363525);
                                                                    if (findChildViewById != null) {
                                                                        // The wrapper, not the found view, reaches the
                                                                        // constructor and ends up in bindingSection.
                                                                        ContentBinding contentBinding = ContentBinding.bind(findChildViewById);
                                                                        i = 2131363592;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363592);
                                                                        if (textView3 != null) {
                                                                            i = 2131363613;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131363613);
                                                                            if (textView4 != null) {
                                                                                // A ConstraintLayout as the second argument selects
                                                                                // the mode-1 constructor. The locals do not match
                                                                                // the parameter names: local constraintLayout goes
                                                                                // to containerLayout, constraintLayout2 to
                                                                                // topLayout, constraintLayout3 to bottomLayout and
                                                                                // constraintLayout4 to extraLayout.
                                                                                return new MainScreenBinding((ConstraintLayout) inflate, constraintLayout, textView, imageView, imageView2, constraintLayout2, appCompatImageView, constraintLayout3, constraintLayout4, frameLayout, appCompatImageView2, imageView3, imageView4, guideline, ikmWidgetAdView, textView2, contentBinding, textView3, textView4);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same exit as inflateMain, reached on the first null lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Stores the mode-1 views and checks nothing. Here leftImage and rightImage hold ImageViews,
     * firstText and secondText hold TextViews, contentFrame holds a FrameLayout and bindingSection
     * holds the ContentBinding. A cast written for mode 0, such as bindingSection to TabLayout,
     * throws ClassCastException on this form.
     */
    public MainScreenBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout3, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, FrameLayout frameLayout, AppCompatImageView appCompatImageView2, ImageView imageView3, ImageView imageView4, Guideline guideline, IkmWidgetAdView ikmWidgetAdView, TextView textView2, ContentBinding contentBinding, TextView textView3, TextView textView4) {
        this.mode = 1;
        this.rootView = constraintLayout;
        this.containerLayout = constraintLayout2;
        this.titleView2 = textView;
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.topLayout = constraintLayout3;
        this.topIcon = appCompatImageView;
        this.bottomLayout = constraintLayout4;
        this.extraLayout = constraintLayout5;
        this.contentFrame = frameLayout;
        this.firstIcon = appCompatImageView2;
        this.secondIcon = imageView3;
        this.thirdIcon = imageView4;
        this.guideline = guideline;
        this.adWidget = ikmWidgetAdView;
        this.labelText = textView2;
        this.bindingSection = contentBinding;
        this.firstText = textView3;
        this.secondText = textView4;
    }
}

/*
 * Builds a graph of value providers over one DivDataItem and a RetainedComponent and keeps each
 * provider in an Object field; the three-argument constructor sets mode to 2, and the
 * four-argument one delegates to it. The data item enters through an InstanceProvider kept in
 * editField. Every later provider is built from it, from a provider made earlier in the same
 * constructor, or from the component's factories and providers. The component stays in owner,
 * where getErrorCollector reads it.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.di.factory.ErrorCollectorOwner;
import app.di.factory.RetainedComponent;
import app.di.factory.ModuleSwitchingProvider;
import app.di.factory.ServiceSwitchingProvider;
import app.di.factory.UtilitySwitchingProvider;
import errors.ErrorCollectorFactory;
import items.DivDataItem;
import inject.CachedProvider;
import inject.InstanceProvider;
import modules.DefaultProviders;
import provision.ValueProvider;
import switching.SingleSwitchingProvider;

/**
 * Forms selected by mode, as in MainScreenBinding: a provider graph in mode 2 (the layouts of
 * modes 0 and 1 are now app.binding.GalleryBinding and app.binding.SurveyBinding). The
 * ErrorCollectorOwner method works only in mode 2.
 */
public final class FeedBinding implements ViewBinding, ErrorCollectorOwner {
    public Object cardA;
    public Object cardB;
    public Object captionView;
    public Object editField;
    public Object imageSecondary;
    public Object imageThird;
    public final Object imageTop;
    public Object itemList;
    // Selects which of the merged forms this instance holds: 0 and 1 are layouts, 2 is a provider graph.
    public int mode;
    public final Object owner;
    public Object progressBar;
    public final Object rootView;
    public Object subtitleView;
    public Object titleView;

    /**
     * Calls get() on the component's errorCollectorProvider on every call and keeps no copy; the
     * owner cast relies on the RetainedComponent that both constructors store there.
     */
    public final ErrorCollectorFactory getErrorCollector() {
        return (ErrorCollectorFactory) ((RetainedComponent) this.owner).errorCollectorProvider.get();
    }

    /**
     * Both cases return rootView cast to ConstraintLayout, so the mode does not change the result.
     */
    public final ConstraintLayout getRootLayout() {
        switch (this.mode) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.mode) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Delegates to the three-argument constructor, so an instance made this way is also in mode 2
     * with the same providers.
     */
    public FeedBinding(MainScreenBinding mainScreenBinding, RetainedComponent retainedComponent, DivDataItem divDataItem, int i) {
        this(mainScreenBinding, retainedComponent, divDataItem);
    }

    // Provider graph form: the fields hold providers instead of views.
    public FeedBinding(MainScreenBinding mainScreenBinding, RetainedComponent retainedComponent, DivDataItem divDataItem) {
        this.mode = 2;
        // The instance refers to itself through imageTop, so in this form imageTop holds no view.
        this.imageTop = this;
        this.rootView = mainScreenBinding;
        this.owner = retainedComponent;
        ValueProvider glideProvider = CachedProvider.of(com.bumptech.glide.d.d_3);
        this.imageSecondary = glideProvider;
        this.cardA = CachedProvider.of(new ModuleSwitchingProvider(retainedComponent.instanceFactory, glideProvider, 9));
        InstanceProvider dataProvider = InstanceProvider.of(divDataItem);
        // editField must be assigned before the lines below, which read it back, cast it to
        // ValueProvider and pass it on; reading it any earlier would pass null.
        this.editField = dataProvider;
        this.imageThird = CachedProvider.of(new ServiceSwitchingProvider(dataProvider, retainedComponent.baseFactory, retainedComponent.extraFactory, retainedComponent.scopedProvider, 12));
        this.progressBar = CachedProvider.of(new ModuleSwitchingProvider((ValueProvider) this.editField, retainedComponent.delegateProvider, 13));
        ValueProvider cardProvider = CachedProvider.of(new ModuleSwitchingProvider((ValueProvider) this.editField, retainedComponent.delegateProvider, 14));
        this.cardB = cardProvider;
        // Takes the providers stored in progressBar and cardB, so both must be built above this
        // line.
        this.itemList = CachedProvider.of(new UtilitySwitchingProvider(retainedComponent.listFactory, (ValueProvider) this.progressBar, cardProvider, 1));
        this.titleView = CachedProvider.of(new SingleSwitchingProvider((ValueProvider) this.editField, 13));
        ValueProvider defaultsProvider = CachedProvider.of(DefaultProviders.PROVIDER);
        this.subtitleView = defaultsProvider;
        // Combines the component's error collector provider and main factory with the defaults
        // provider built just before it and kept in subtitleView.
        this.captionView = CachedProvider.of(new UtilitySwitchingProvider(retainedComponent.errorCollectorProvider, retainedComponent.mainFactory, defaultsProvider, 5));
    }
}

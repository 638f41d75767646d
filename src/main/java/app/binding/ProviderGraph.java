package app.binding;

import android.content.Context;

import app.di.factory.ModuleSwitchingProvider;
import app.di.factory.ServiceSwitchingProvider;
import app.di.factory.UtilitySwitchingProvider;
import analytics.AdsAnalytics;
import async.CoroutineBuilders;
import serial.SerialDescriptors;
import lazy.LazyValue;
import inject.CachedProvider;
import inject.InstanceProvider;
import modules.AppModule;
import modules.AppSwitchingProvider;
import provision.ValueProvider;
import switching.SingleSwitchingProvider;
import singletons.SharedInstances;

/**
 * The provider graph form (mode 2) of the merged MainScreenBinding, moved here: its fields hold the
 * app's dependency providers instead of views. Nothing in the app builds one yet.
 */
public final class ProviderGraph {
    public Object adWidget;
    public Object bindingSection;
    public Object bottomLayout;
    public Object containerLayout;
    public Object contentFrame;
    public Object extraLayout;
    public Object firstIcon;
    public Object firstText;
    public Object guideline;
    public Object labelText;
    public Object leftImage;
    public Object rightImage;
    public Object rootView;
    public Object secondIcon;
    public Object secondText;
    public Object thirdIcon;
    public Object titleView2;
    public Object topIcon;
    public Object topLayout;
    // Selects which of the merged forms this instance holds: 0 and 1 are layouts, 2 is a provider graph.
    public int mode;

    /**
     * The int argument is ignored; this overload only forwards to the three-argument constructor.
     */
    public ProviderGraph(AppModule appModule, Context context, LazyValue lazyValue, int i) {
        this(appModule, context, lazyValue);
    }

    // Provider graph form: the fields hold providers instead of views.
    public ProviderGraph(AppModule appModule, Context context, LazyValue lazyValue) {
        // In this form containerLayout refers back to this instance and rootView holds the
        // AppModule. getRoot and getDataSource therefore cannot be used on it.
        this.mode = 2;
        this.containerLayout = this;
        this.rootView = appModule;
        InstanceProvider contextProvider = InstanceProvider.of(context);
        this.topLayout = contextProvider;
        // bottomLayout's provider is also passed into adWidget below, so it must be created first.
        AppSwitchingProvider switchingProvider = new AppSwitchingProvider(appModule, 4);
        this.bottomLayout = switchingProvider;
        this.adWidget = CachedProvider.of(new ModuleSwitchingProvider(contextProvider, switchingProvider, 1));
        this.topIcon = CachedProvider.of(new AppSwitchingProvider(appModule, 3));
        // AppSwitchingProvider instances here differ only in the trailing int. Changing that
        // number changes what a field is bound to, and the code still compiles.
        this.firstIcon = new AppSwitchingProvider(appModule, 2);
        ValueProvider descriptorsProvider = CachedProvider.of(SerialDescriptors.PROVIDER);
        this.leftImage = descriptorsProvider;
        // These casts read fields assigned above. Moving the assignments of firstIcon or topIcon
        // after this point would pass null into the providers built here.
        ValueProvider firstIconProvider = (ValueProvider) this.firstIcon;
        ValueProvider topIconProvider = (ValueProvider) this.topIcon;
        UtilitySwitchingProvider utilityProvider = new UtilitySwitchingProvider(firstIconProvider, topIconProvider, descriptorsProvider, 3);
        this.rightImage = utilityProvider;
        AppSwitchingProvider secondSwitchingProvider = new AppSwitchingProvider(appModule, 1);
        this.extraLayout = secondSwitchingProvider;
        // contentFrame depends on firstIcon, the utility provider in rightImage, and extraLayout's
        // provider. All three must already be assigned.
        this.contentFrame = CachedProvider.of(new UtilitySwitchingProvider(firstIconProvider, utilityProvider, secondSwitchingProvider, 2));
        // This provider is shared: secondIcon holds it, and thirdIcon's SingleSwitchingProvider
        // reads it. Both fields see the same instance.
        ValueProvider moduleProvider = CachedProvider.of(new AppSwitchingProvider(appModule, 0));
        this.secondIcon = moduleProvider;
        this.thirdIcon = CachedProvider.of(new SingleSwitchingProvider(moduleProvider, 4));
        // A null lazyValue falls back to InstanceProvider.EMPTY instead of being wrapped, so
        // callers may pass null.
        InstanceProvider lazyProvider = lazyValue == null ? InstanceProvider.EMPTY : new InstanceProvider(lazyValue);
        this.guideline = lazyProvider;
        // titleView2 needs guideline, topLayout, rightImage and contentFrame. It must be built
        // after all four are assigned.
        ValueProvider topLayoutProvider = (ValueProvider) this.topLayout;
        ValueProvider rightImageProvider = (ValueProvider) this.rightImage;
        ValueProvider contentFrameProvider = (ValueProvider) this.contentFrame;
        this.titleView2 = CachedProvider.of(new ServiceSwitchingProvider(lazyProvider, topLayoutProvider, rightImageProvider, contentFrameProvider, 2));
        // These four come from static providers and read no field of this graph, so their relative
        // order does not matter.
        this.labelText = CachedProvider.of(SharedInstances.PROVIDER);
        this.bindingSection = CachedProvider.of(com.bumptech.glide.c_2.h);
        this.firstText = CachedProvider.of(AdsAnalytics.PROVIDER);
        this.secondText = CachedProvider.of(CoroutineBuilders.PROVIDER);
    }
}

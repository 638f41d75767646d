/*
 * Acts as one provider type that builds one of thirteen dependencies from the values of four held
 * providers, chosen by the id fixed at construction. Most cases read all four providers in order
 * and pass the cast values straight to a constructor, so each call gives a new object. Case 1
 * picks between two results on a flag. Case 2 returns a supplied LazyValue or assembles a default
 * storage stack around a HistogramReporterProvider. Case 6 hands the fourth provider itself to
 * StateBinder. Ids outside 0 to 11 build an ItemResult.
 */
package app.di.factory;

import android.content.Context;

import histogram.ProviderHolder;
import histogram.StateMutator;

import java.util.Objects;

import core.ActionBinder;
import core.ChipDelegate;
import core.DivDataItem;
import core.MappedResolver;
import core.ResourcePreloader;
import core.ViewCreator;

import app.binding.TemplateStorage;

import assist.BindingAssistant;

import binder.AdMobController;
import binder.BaseBinder;
import binder.BinderDecorations;
import binder.ImageBinder;
import binder.InputBinder;
import binder.PaddingBinder;
import binder.PreloadSettings;
import binder.SelectBinder;
import binder.SliderBinder;
import binder.StateBinder;
import binder.TextBinder;

import feature.ActiveMode;
import feature.AdLoadListener;
import feature.BottomSheetDialogHolder;
import feature.ModeSettings;

import common.CacheManager;
import common.Configuration;
import common.NullChecks;
import common.ResourceLoader;
import common.ResultRef;
import common.ScriptAdsTrackerBase;

import controllers.InputController;
import controllers.ValueController;

import database.DatabaseConfig;
import database.DatabaseHolder;
import database.InterstitialLoader;
import database.LazyValue;
import database.ReporterSupplier;
import database.ValueHolder;

import actions.ActionDispatcher;
import errors.ErrorCollectorFactory;
import extension.ExtensionRegistry;
import inject.InstanceProvider;
import items.ItemResult;
import logging.ErrorReporter;
import metrics.HistogramReporterDelegate;
import persistence.ModeStorage;
import state.StateManager;
import state.StateStore;
import tracking.Tracker;

/**
 * Builds one of several dependencies from four providers, selected by {@code id}.
 */
public final class ServiceSwitchingProvider implements InstanceProvider {
    public final int id;
    public final InstanceProvider first;
    public final InstanceProvider second;
    public final InstanceProvider third;
    public final InstanceProvider fourth;

    public ServiceSwitchingProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0: {
                ViewCreator viewCreator = (ViewCreator) this.first.get();
                ScriptAdsTrackerBase tracker = (ScriptAdsTrackerBase) this.second.get();
                // The third provider is still queried and its value is handed to Objects.requireNonNull, but it is
                // not passed to ResultRef. Dropping this line would skip that get() and whatever
                // it triggers.
                Objects.requireNonNull(this.third.get());
                ExtensionRegistry extensions = (ExtensionRegistry) this.fourth.get();
                return new ResultRef(viewCreator, tracker, extensions);
            }
            case 1: {
                // All four providers are read before the flag is tested, so a false flag still
                // triggers their get() calls. Only ActiveMode uses the three values;
                // BottomSheetDialogHolder takes none.
                boolean enabled = ((Boolean) this.first.get()).booleanValue();
                AdLoadListener listener = (AdLoadListener) this.second.get();
                ModeStorage modeStorage = (ModeStorage) this.third.get();
                ModeSettings settings = (ModeSettings) this.fourth.get();
                if (enabled) {
                    return new ActiveMode(listener, modeStorage, settings);
                }
                return new BottomSheetDialogHolder();
            }
            case 2: {
                // A null first value is what triggers the default stack below. The other three
                // values are still read when a LazyValue is supplied and returned as it is.
                LazyValue lazyValue = (LazyValue) this.first.get();
                Context context = (Context) this.second.get();
                HistogramReporterDelegate reporterDelegate = (HistogramReporterDelegate) this.third.get();
                StateMutator parsingReporter = (StateMutator) this.fourth.get();
                // These checks run before the lazyValue test, so a null context or reporter fails
                // the call even when a non-null LazyValue would have been returned.
                NullChecks.checkParameterNotNull(context, "context");
                NullChecks.checkParameterNotNull(reporterDelegate, "histogramReporterDelegate");
                NullChecks.checkParameterNotNull(parsingReporter, "parsingHistogramReporter");
                if (lazyValue == null) {
                    // No value supplied: assemble the default storage stack
                    HistogramReporterProvider reporterProvider = new HistogramReporterProvider(parsingReporter, 1);
                    com.google.android.exoplayer2.offline.d defaultHandler = ErrorReporter.DEFAULT;
                    DatabaseConfig config = new DatabaseConfig(true, 0);
                    // This one DatabaseHolder instance is shared by TemplateStorage, the storage
                    // object, the InterstitialLoader and the final ValueHolder.
                    DatabaseHolder databaseHolder = new DatabaseHolder(context, config, "");
                    ProviderHolder providerHolder = new ProviderHolder(1, new ReporterSupplier(reporterProvider, 1));
                    com.fyber.a_2 reporterAdapter = new com.fyber.a_2(reporterDelegate);
                    // Construction order follows the dependencies: TemplateStorage takes the
                    // handler, adapter and provider holder built above, and the storage objects
                    // below take TemplateStorage.
                    TemplateStorage templateStorage = new TemplateStorage(databaseHolder, defaultHandler, reporterAdapter, providerHolder);
                    com.fyber.a_2 storageAdapter = new com.fyber.a_2(null, templateStorage, defaultHandler);
                    com.yandex.div.storage.a_2 storage = new com.yandex.div.storage.a_2(databaseHolder, templateStorage, reporterAdapter, providerHolder, storageAdapter);
                    InterstitialLoader loader = new InterstitialLoader(databaseHolder);
                    // The stack is built fresh on each call, so repeated calls with a null first
                    // value produce separate ValueHolders, each with its own DatabaseHolder.
                    lazyValue = new ValueHolder(storage, loader, databaseHolder);
                }
                return lazyValue;
            }
            case 3:
                // Cases 3 to 11 read the four providers left to right, matching the argument
                // order, and build a new object on each call.
                return new ResourcePreloader((ResourceLoader) this.first.get(), (CacheManager) this.second.get(), (Configuration) this.third.get(), (PreloadSettings) this.fourth.get());
            case 4:
                return new BaseBinder((BinderDecorations) this.first.get(), (BindingAssistant) this.second.get(), (PaddingBinder) this.third.get(), (ActionBinder) this.fourth.get());
            case 5:
                return new AdMobController((BaseBinder) this.first.get(), (Tracker) this.second.get(), (ChipDelegate) this.third.get(), (ErrorCollectorFactory) this.fourth.get());
            case 6:
                // The fourth provider is passed itself, not its value, so this call does not query
                // it.
                return new StateBinder((BaseBinder) this.first.get(), (StateManager) this.second.get(), (StateStore) this.third.get(), this.fourth);
            case 7:
                return new ImageBinder((BaseBinder) this.first.get(), (Tracker) this.second.get(), (ChipDelegate) this.third.get(), (ErrorCollectorFactory) this.fourth.get());
            case 8:
                return new InputBinder((BaseBinder) this.first.get(), (MappedResolver) this.second.get(), (InputController) this.third.get(), (ErrorCollectorFactory) this.fourth.get());
            case 9:
                return new SelectBinder((BaseBinder) this.first.get(), (MappedResolver) this.second.get(), (InputController) this.third.get(), (ErrorCollectorFactory) this.fourth.get());
            case 10:
                // Unboxes the fourth value, so a null Boolean throws NullPointerException.
                return new TextBinder((BaseBinder) this.first.get(), (MappedResolver) this.second.get(), (Tracker) this.third.get(), ((Boolean) this.fourth.get()).booleanValue());
            case 11:
                return new SliderBinder((BaseBinder) this.first.get(), (ValueController) this.second.get(), (Configuration) this.third.get(), (ActionDispatcher) this.fourth.get());
            default: {
                // Mirrors case 0 with a DivDataItem in place of the ViewCreator: the third value
                // is fetched and must be non-null, but it is not passed on. Any id outside 0 to 11
                // lands here.
                DivDataItem dataItem = (DivDataItem) this.first.get();
                ScriptAdsTrackerBase tracker = (ScriptAdsTrackerBase) this.second.get();
                Objects.requireNonNull(this.third.get());
                ExtensionRegistry extensions = (ExtensionRegistry) this.fourth.get();
                return new ItemResult(dataItem, tracker, extensions);
            }
        }
    }
}

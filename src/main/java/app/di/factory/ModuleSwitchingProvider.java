/*
 * Acts as one provider type that builds one of sixteen dependencies, chosen by the id fixed at
 * construction. Each call to get() asks the two held providers for their values, first then
 * second, casts them to the types the chosen case expects and passes them to a constructor, so a
 * new object is built on every call. Any id that no case matches, including negative values and
 * values above 14, falls to the default case and builds a ContextStorage.
 */
package app.di.factory;

import android.content.Context;

import java.util.Objects;

import core.BoundLayout;
import core.ChipDelegate;
import core.DivBinder;
import core.DivDataItem;
import core.LayoutBuilder;
import core.MappedResolver;
import core.PooledViewFactory;
import core.PreloadCoordinator;
import core.PreloadQueue;
import core.ResourcePreloader;
import core.ViewPool;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import binder.BaseBinder;
import binder.PlayerBinder;
import binder.PlayerFactory;

import feature.AdLoadListener;
import feature.ListenerConfig;
import feature.SettingsStore;

import common.Configuration;
import common.NullChecks;
import common.TaskRunner;

import assets.AssetCache;
import assets.CachedAssetLoader;
import controllers.InputController;
import controllers.ValueController;
import download.Downloader;
import errors.ErrorCollectorFactory;
import inject.InstanceProvider;
import loading.AssetLoader;
import persistence.ContextStorage;
import registry.ResolverConfig;
import runtime.RuntimeStore;
import state.StateManager;
import state.StateStore;
import switching.DefaultStateSwitcher;

/**
 * Builds one of several dependencies from two providers, selected by {@code id}.
 */
public final class ModuleSwitchingProvider implements InstanceProvider {
    /**
     * Selects the switch case in get(); it is fixed per instance, so one instance always builds
     * the same kind of object.
     */
    public final int id;
    public final InstanceProvider first;
    public final InstanceProvider second;

    public ModuleSwitchingProvider(InstanceProvider first, InstanceProvider second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // Unboxes the first value, so a null Boolean throws NullPointerException. The
                // second provider is read even when the flag is false, and in that case null is
                // returned instead of a listener.
                boolean enabled = ((Boolean) this.first.get()).booleanValue();
                ListenerConfig config = (ListenerConfig) this.second.get();
                if (enabled) {
                    return new AdLoadListener(config);
                }
                return null;
            case 1:
                Context context = (Context) this.first.get();
                // The second value is only handed to Objects.requireNonNull. This case always returns null once the
                // context check passes.
                Objects.requireNonNull(this.second.get());
                NullChecks.checkParameterNotNull(context, "context");
                return null;
            case 2:
                // StateManager receives the second provider itself rather than its value, so this
                // call does not query that provider.
                return new StateManager((StateStore) this.first.get(), this.second);
            case 3:
                return new ValueController((ErrorCollectorFactory) this.first.get(), (RuntimeStore) this.second.get());
            case 4:
                return new InputController((ErrorCollectorFactory) this.first.get(), (RuntimeStore) this.second.get());
            case 5:
                return new CachedAssetLoader((AssetLoader) this.first.get(), (AssetCache) this.second.get());
            case 6:
                return new Downloader((Configuration) this.first.get(), (ErrorCollectorFactory) this.second.get());
            case 7:
                return new BoundLayout((LayoutBuilder) this.first.get(), (DivBinder) this.second.get());
            case 8:
                return new ChipDelegate((TaskRunner) this.first.get(), (ExecutorService) this.second.get());
            case 9:
                return new PooledViewFactory((Context) this.first.get(), (ViewPool) this.second.get());
            case 10:
                return new MappedResolver((Map) this.first.get(), (ResolverConfig) this.second.get());
            case 11:
                return new PreloadCoordinator((PreloadQueue) this.first.get(), (ResourcePreloader) this.second.get());
            case 12:
                return new PlayerBinder((BaseBinder) this.first.get(), (PlayerFactory) this.second.get());
            case 13:
                // Cases 13 and 14 build DefaultStateSwitcher from the same two inputs and differ
                // only in the last argument, 0 or 1.
                return new DefaultStateSwitcher((DivDataItem) this.first.get(), (DivBinder) this.second.get(), 0);
            case 14:
                return new DefaultStateSwitcher((DivDataItem) this.first.get(), (DivBinder) this.second.get(), 1);
            default:
                // Reached for every id other than 0 to 14, so an unexpected id yields a
                // ContextStorage rather than an error.
                return new ContextStorage((Context) this.first.get(), (SettingsStore) this.second.get());
        }
    }
}

/*
 * Acts as one provider type that builds one of six dependencies from three held providers, chosen
 * by the id fixed at construction. Cases 1 to 3 keep the second and third providers as providers
 * and only null-check them. Case 1 then queries only the one its flag selects, and cases 2 and 3
 * return shared instances rather than new objects. Case 4 wraps the first provider itself instead
 * of reading it. The other cases pass the providers' values to a constructor.
 */
package app.di.factory;

import android.view.ContextThemeWrapper;

import histogram.InterstitialLoader;
import histogram.StateMutator;
import histogram.StateMutatorHolder;

import core.ReportingPolicy;

import java.util.Objects;

import common.NullChecks;

import errors.ErrorMonitor;

import binder.PreloadSettings;
import caching.MemoizingProvider;
import errors.ErrorCollectorFactory;
import inject.InstanceProvider;
import lazy.ValueProvider;
import metrics.DefaultHistogramRecorder;
import switching.StateSwitcher;
import themes.ResourcesProvider;

/**
 * Builds one of several dependencies from three providers, selected by {@code id}.
 */
public final class UtilitySwitchingProvider implements InstanceProvider {
    public final int id;
    public final InstanceProvider first;
    public final InstanceProvider second;
    public final InstanceProvider third;

    public UtilitySwitchingProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                ContextThemeWrapper contextThemeWrapper = (ContextThemeWrapper) this.first.get();
                int intValue = ((Integer) this.second.get()).intValue();
                // A true third value yields a ResourcesProvider over the wrapper and the integer.
                // A false value yields a new ContextThemeWrapper that applies the integer as a
                // theme resource over the first wrapper.
                if (((Boolean) this.third.get()).booleanValue()) {
                    return new ResourcesProvider(contextThemeWrapper, intValue);
                }
                return new ContextThemeWrapper(contextThemeWrapper, intValue);
            case 1:
                boolean booleanValue = ((Boolean) this.first.get()).booleanValue();
                InstanceProvider joinedSwitcher = this.second;
                InstanceProvider multipleSwitcher = this.third;
                NullChecks.checkParameterNotNull(joinedSwitcher, "joinedStateSwitcher");
                NullChecks.checkParameterNotNull(multipleSwitcher, "multipleStateSwitcher");
                // Only the selected provider is queried, so the other switcher is not built on
                // this call. Its result must be non-null, or checkValueNotNull fails.
                if (booleanValue) {
                    Object obj = multipleSwitcher.get();
                    NullChecks.checkValueNotNull(obj, "multipleStateSwitcher.get()");
                    return (StateSwitcher) obj;
                }
                Object obj2 = joinedSwitcher.get();
                NullChecks.checkValueNotNull(obj2, "joinedStateSwitcher.get()");
                return (StateSwitcher) obj2;
            case 2:
                InterstitialLoader value = (InterstitialLoader) this.first.get();
                InstanceProvider reporterDelegate = this.second;
                InstanceProvider executorService = this.third;
                NullChecks.checkParameterNotNull(value, "histogramConfiguration");
                NullChecks.checkParameterNotNull(reporterDelegate, "histogramReporterDelegate");
                NullChecks.checkParameterNotNull(executorService, "executorService");
                // Returns the StateMutator held by StateMutatorHolder.lazyInstance. The inputs are
                // only null-checked, and the first is the only provider queried.
                StateMutator.Companion.getClass();
                StateMutator value2 = (StateMutator) StateMutatorHolder.lazyInstance.getValue();
                NullChecks.checkNotNull(value2);
                return value2;
            case 3:
                NullChecks.checkParameterNotNull((InterstitialLoader) this.first.get(), "histogramConfiguration");
                NullChecks.checkParameterNotNull(this.second, "histogramRecorderProvider");
                NullChecks.checkParameterNotNull(this.third, "histogramColdTypeCheckerProvider");
                // Returns the shared DefaultHistogramRecorder.INSTANCE rather than a new object,
                // after input checks in the same style as case 2.
                return DefaultHistogramRecorder.INSTANCE;
            case 4:
                Object unset = MemoizingProvider.UNSET;
                InstanceProvider provider = this.first;
                ValueProvider valueProvider;
                // Reuse an existing value provider, otherwise wrap the provider so its value is kept
                if (provider instanceof ValueProvider) {
                    valueProvider = (ValueProvider) provider;
                } else {
                    // A null first provider fails here in Objects.requireNonNull.
                    valueProvider = new MemoizingProvider(Objects.requireNonNull(provider));
                }
                // Both flags are unboxed, so a null Boolean from the second or third provider
                // throws NullPointerException.
                return new PreloadSettings(valueProvider, ((Boolean) this.second.get()).booleanValue(), ((Boolean) this.third.get()).booleanValue());
            default:
                // Any id other than 0 to 4 reaches this case and builds an ErrorMonitor.
                return new ErrorMonitor((ErrorCollectorFactory) this.first.get(), ((Boolean) this.second.get()).booleanValue(), (ReportingPolicy) this.third.get());
        }
    }
}

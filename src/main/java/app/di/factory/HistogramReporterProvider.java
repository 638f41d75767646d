/*
 * Hands out a histogram reporter built from one stored dependency, chosen by id: id 0 wraps it in
 * a DelegatingHistogramReporter, and any other id returns it as it is. Each call null-checks the
 * dependency first.
 */
package app.di.factory;

import histogram.StateMutator;

import common.NullChecks;

import inject.InstanceProvider;
import metrics.DelegatingHistogramReporter;
import metrics.HistogramReporterDelegate;

/**
 * Supplies a histogram reporter from the held dependency, selected by {@code id}.
 */
public final class HistogramReporterProvider implements InstanceProvider {
    public final int id;
    public final Object dependency;

    public HistogramReporterProvider(StateMutator parsingReporter, int id) {
        this.id = id;
        this.dependency = parsingReporter;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // Case 0 needs the stored StateMutator to also be a HistogramReporterDelegate;
                // otherwise this cast throws ClassCastException.
                HistogramReporterDelegate reporterDelegate = (HistogramReporterDelegate) this.dependency;
                NullChecks.checkParameterNotNull(reporterDelegate, "$histogramReporterDelegate");
                return new DelegatingHistogramReporter(reporterDelegate);
            default:
                StateMutator parsingReporter = (StateMutator) this.dependency;
                NullChecks.checkParameterNotNull(parsingReporter, "$parsingHistogramReporter");
                return parsingReporter;
        }
    }
}

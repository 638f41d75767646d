/*
 * Bundles an evaluator and an error reporter so they can be passed together as one Environment.
 */
package validation;

import evaluation.BaseEvaluator;
import evaluation.Evaluator;

import parsing.Environment;
import parsing.ErrorReporter;

public final class EvaluationContext implements Environment {
    public final Evaluator evaluator;
    public final ErrorReporter logger;

    /**
     * Takes the concrete types but stores them as their interfaces; neither argument is checked
     * for null.
     */
    public EvaluationContext(BaseEvaluator evaluator, LoggingErrorHandler loggingErrorHandler) {
        this.evaluator = evaluator;
        this.logger = loggingErrorHandler;
    }

    @Override
    public final Evaluator getEvaluator() {
        return this.evaluator;
    }

    @Override
    public final ErrorReporter getLogger() {
        return this.logger;
    }
}

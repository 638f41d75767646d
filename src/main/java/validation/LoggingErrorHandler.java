/*
 * Wraps another reporter and sends both kinds of error to that reporter's logTemplateError.
 */
package validation;

import kotlin.jvm.internal.Intrinsics;

import parsing.ErrorReporter;

public final class LoggingErrorHandler implements ErrorReporter {
    public final ErrorReporter logger;

    /**
     * templateId only goes to Intrinsics.D; it is not stored.
     */
    public LoggingErrorHandler(ErrorReporter logger, String templateId) {
        // A null logger or templateId throws here.
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(templateId, "templateId");
        this.logger = logger;
    }

    @Override
    public final void logError(Exception exc) {
        this.logger.logTemplateError(exc);
    }

    @Override
    public final void logTemplateError(Exception exc) {
        // Routes through logError, so either entry point reaches the wrapped reporter exactly
        // once.
        logError(exc);
    }
}

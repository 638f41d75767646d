package validation;

import n9.l0_2;

import parsing.ErrorReporter;

public final class LoggingErrorHandler implements ErrorReporter {
    public final ErrorReporter logger;

    /**
     * templateId only goes to l0_2.D; it is not stored.
     */
    public LoggingErrorHandler(ErrorReporter logger, String templateId) {
        l0_2.D(logger, "logger");
        l0_2.D(templateId, "templateId");
        this.logger = logger;
    }

    @Override
    public final void logError(Exception exc) {
        this.logger.logTemplateError(exc);
    }

    @Override
    public final void logTemplateError(Exception exc) {
        logError(exc);
    }
}

package app.logging

/**
 * Reports [throwable] to [logger], dropping the same kinds of error as [AppLogger.reportError]
 * (which this calls), for callers that pass the logger as the first argument.
 */
fun reportError(logger: AppLogger, throwable: Throwable) = logger.reportError(throwable)

package app.logging

/**
 * Records [throwable] with the crash reporting, as [reportError] does.
 */
fun AppLogger.recordException(throwable: Throwable) = reportError(throwable)

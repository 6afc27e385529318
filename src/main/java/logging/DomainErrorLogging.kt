package logging

import app.logging.AppLogger
import app.logging.reportError

/**
 * Reports a failed domain operation; connectivity failures are left out as reportError does.
 */
fun AppLogger.logDomainError(throwable: Throwable) = reportError(throwable)

package app.utilities

import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import charger.onboarding.OperationResult

/**
 * Executes the given [operation]. A [DomainException] is reported to [logger]
 * and turned into [OperationResult.FailedResult] instead of being thrown.
 */
suspend fun <T> executeWithErrorHandling(
  logger: AppLogger,
  operation: suspend () -> T,
): OperationResult<T> {
  // Only DomainException is caught and logged; any other exception propagates to the caller
  // unchanged.
  return try {
    val result = operation()
    OperationResult.Success(result)
  } catch (e: DomainException) {
    logger.reportError(e)
    // The failure carries neither value nor cause, so details reach only the logger.
    OperationResult.Failed
  }
}

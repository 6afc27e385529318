/*
 * Polls the account's smart network devices for at most timeoutMs, and marks the shared write
 * state failed when polling stops with an error or a timeout.
 */
package onboarding

import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.property.usage.PropertyDataSource
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

internal suspend fun pollSmartDeviceNetworkUntilRemovedOrTimeout(
  timeoutMs: Long,
  logger: AppLogger,
  state: MutableState<WriteState<Unit>>,
  accountNumber: String,
  propertySource: PropertyDataSource,
  intervalMs: Long,
) {
  try {
    withTimeout(timeoutMs) {
      pollNetworkJob(accountNumber, propertySource, logger, intervalMs)
    }
  } catch (e: Exception) {
    // The timeout check must come before the general cancellation check, as it is a subtype.
    when (e) {
      is TimeoutCancellationException -> logger.logError(e)
      is DomainException -> logger.reportError(e)
      is CancellationException -> throw e
    }
    // Every caught exception reaches this line except a plain cancellation, which is rethrown
    // above. That includes types the when does not list, so each of them marks the write failed.
    state.value = WriteState.WriteFailed
  }
}

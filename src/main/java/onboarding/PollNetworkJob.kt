/*
 * Fetches the account's smart network devices over and over, waiting intervalMs after each fetch.
 */
package onboarding

import app.logging.AppLogger
import app.property.usage.PropertyDataSource
import kotlinx.coroutines.delay

// Runs until the surrounding timeout cancels it.
internal suspend fun pollNetworkJob(
  accountNumber: String,
  propertySource: PropertyDataSource,
  logger: AppLogger,
  intervalMs: Long,
) {
  while (true) {
    fetchSmartNetworkDevices(accountNumber, propertySource, logger)
    // Cancellation can end the loop during this wait.
    delay(intervalMs)
  }
}

package dalvoza.viewmodel

import app.logging.AppLogger
import kotlinx.coroutines.CancellationException
import loyaltypoints.LoyaltyPointsSource

/**
 * Refreshes the points balance and history; a failure is logged and leaves the last values shown.
 */
internal suspend fun fetchOctopoints(logger: AppLogger, loyaltyPointsSource: LoyaltyPointsSource) {
    try {
        loyaltyPointsSource.refresh()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logger.logError(e)
    }
}

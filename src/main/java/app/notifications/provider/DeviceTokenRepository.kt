/*
 * Holds the latest device-token outcome in a state flow that starts as null. Each of the two
 * callbacks overwrites it, so whichever runs last wins, and each outcome is also logged.
 */
package app.notifications.provider

import app.logging.AppLogger
import app.renvalix.ValidationResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DeviceTokenRepository(
    private val logger: AppLogger,
) : DeviceTokenProvider {

    private val mutableTokenState = MutableStateFlow<ValidationResult?>(null)

    /**
     * Each read wraps the same mutable flow, so collectors see every later update.
     */
    override val tokenState: StateFlow<ValidationResult?>
        get() = mutableTokenState.asStateFlow()

    fun onTokenFailed(e: Throwable) {
        mutableTokenState.value = ValidationResult.Invalid
        logger.logInfo("Failed to retrieve device token - ${e.message}")
    }

    fun onTokenReceived(token: String) {
        mutableTokenState.value = ValidationResult.Valid(token)
        logger.logInfo("Retrieved device token - $token")
    }
}
